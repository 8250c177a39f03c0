/*
 * Shows a horizontally scrolling list of four background images and a next button, built in
 * onCreateDialog from the theme_picker_dialog layout. MultiTypeListAdapter renders the items and
 * receives both the image list and a callback bound to this fragment, and MultiClickListener
 * handles the next button. As in the other dialogs, the binding is set in onCreateDialog and
 * cleared in onDestroyView, and onStart places the window at the top with a slide animation.
 */
package app.ui.dialogs

import com.example.compass.R
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeListAdapter
import app.learning.ui.CallbackFunction
import app.ui.binding.MultiRootBinding
import app.ui.listeners.MultiClickListener
import content.QuranSettingsViewModel

class ThemePickerDialogFragment : DialogFragment() {

    /**
     * Starts as R.drawable.bck, the first entry of imagesList.
     */
    var selectedIcon = R.drawable.bck

    private var _binding: MultiRootBinding? = null
    private val binding: MultiRootBinding get() = _binding!!
    val viewModel: QuranSettingsViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialogBuilder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.theme_picker_dialog, null, false)
        _binding = MultiRootBinding.bind(dialogView)

        (binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(context , LinearLayoutManager.HORIZONTAL,false)
        (binding.nextButton as TextView).setOnClickListener(MultiClickListener(this, 12))

        val imagesList = arrayListOf(
            R.drawable.bck,
            R.drawable.bck_1,
            R.drawable.bck_2,
            R.drawable.bck_3
        )
        (binding.recyclerView as RecyclerView).adapter = MultiTypeListAdapter(imagesList as ArrayList<Any?>, { CallbackFunction(this, 24)(it) })

        dialogBuilder.setView(binding.root)
        return dialogBuilder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // This uses the same placement as the other dialogs: top center, 100 pixels down, with
        // DialogSlideAnimation.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.gravity = android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL
            layoutParams.y = 100
            window.attributes = layoutParams
            window.setWindowAnimations(R.style.DialogSlideAnimation)
        }
    }
}
