/*
 * Sets up a screen. It applies the app language when the fragment is attached. In onViewCreated it
 * sets the status bar color and gives the recycler view a vertical linear layout. It then observes
 * the message LiveData of a view model shared with the activity.
 */
package app.ui

import com.example.compass.R
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BindingFragment
import app.ui.binding.RecyclerBindingBase
import com.example.compass.utility.App_Utilities
import content.AyatAndDuaViewModel

class HomeFragment2 : BindingFragment<RecyclerBindingBase>(R.layout.fragment_morning) {
    /**
     * Scoped to the host activity, so every fragment of that activity gets the same view model
     * instance.
     */
    private val viewModel by activityViewModels<AyatAndDuaViewModel>()
    private val items = mutableListOf<Any>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Set app language when the fragment is attached
        App_Utilities.appLanguage(context)
    }

    /**
     * Observing with viewLifecycleOwner ties the observer to the view's lifecycle rather than the
     * fragment's, so it is removed when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Change status bar color
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.c950D30)

        // Setup RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Observe the view model's data
        viewModel.messageLiveData?.observe(viewLifecycleOwner) { }
    }
}
