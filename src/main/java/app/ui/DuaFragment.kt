/*
 * Shows the dua list for the category chosen earlier: on view creation it observes the dua
 * LiveData of the activity-scoped AyatAndDuaViewModel, then asks that view model to load duas from
 * a bundled JSON asset. If no category is selected, it shows a toast and finishes the host
 * activity instead.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.adapters.DuaAyatNearbyAdapter
import app.learning.ui.CallbackFunction
import app.ui.base.BindingFragment
import app.ui.binding.RecyclerBindingBase2
import app.ui.listeners.FunctionObserverAdapter
import com.example.compass.R
import com.example.compass.models.AyatModel
import com.example.compass.utility.App_Utilities
import content.AyatAndDuaViewModel

class DuaFragment : BindingFragment<RecyclerBindingBase2>(R.layout.fragment_all_dua) {
    private var items: ArrayList<AyatModel>? = null

    /**
     * Scoped to the activity, so this AyatAndDuaViewModel instance is shared with other fragments
     * of the same activity.
     */
    private val viewModel by activityViewModels<AyatAndDuaViewModel>()
    var adapter: DuaAyatNearbyAdapter? = null
    var purposes: ArrayList<String>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }

    override fun onViewCreated(view:View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // If duasLiveData is null, nothing is observed. Observing with the view lifecycle removes
        // the observer when this fragment's view is destroyed.
        viewModel.duasLiveData?.observe(viewLifecycleOwner,FunctionObserverAdapter(
            CallbackFunction(this, 27), 0))
        // The observer is attached before loading begins; opening the asset throws if
        // duas_json.json is absent.
        if (App_Utilities.selectedDuaCategory != null) {
            viewModel.loadDua(requireActivity().assets.open("duas_json.json"))
        } else {
            App_Utilities.showToast(requireContext(),
                getString(R.string.not_selected_dua_category
                ))
            requireActivity().finish()
        }
    }
}
