/*
 * Shows a reading mode dialog with two options and a next button. onCreateDialog restores the
 * highlighted option from readModeState, then hands clicks to ThemeOptionClickListener, which
 * either stores the choice and calls updateReadMode to repaint, or opens the theme picker. The
 * binding is valid only between onCreateDialog and onDestroyView, and onStart anchors the window
 * to the top center with a slide animation.
 */
package app.ui.dialogs

import com.example.compass.R
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.ThemeDialogBinding
import content.QuranSettingsViewModel

class ThemeDialogFragment : DialogFragment() {

    private var _binding: ThemeDialogBinding? = null
    private val binding: ThemeDialogBinding get() = _binding!!
    val viewModel: QuranSettingsViewModel by activityViewModels()

    fun updateReadMode(isActive: Boolean) {
        // True marks the first option's radio as filled and the second as deselected. False does
        // the reverse, and the two option backgrounds swap to match.
        if (isActive) {
            (binding.readingMode1Radio as ImageView).setImageResource(R.drawable.ic_radio_filled)
            binding.readingMode2Radio.setImageResource(R.drawable.ic_radio_deselected)
            (binding.readingMode2Option as ConstraintLayout).setBackgroundResource(R.drawable.back)
            (binding.readingMode1Option as ConstraintLayout).setBackgroundResource(R.drawable.reading_option_unselected)
        } else {
            binding.readingMode2Radio.setImageResource(R.drawable.ic_radio_filled)
            (binding.readingMode1Radio as ImageView).setImageResource(R.drawable.ic_radio_deselected)
            (binding.readingMode2Option as ConstraintLayout).setBackgroundResource(R.drawable.reading_option_unselected)
            (binding.readingMode1Option as ConstraintLayout).setBackgroundResource(R.drawable.back)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)

        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.theme_dialog,null, false)
        _binding = ThemeDialogBinding.bind(dialogView)

        // Restore previous state
        val isActive = viewModel.readModeState.value ?: false
        updateReadMode(isActive)

        (binding.readingMode1Option as ConstraintLayout).setOnClickListener(ThemeOptionClickListener(this, 0))
        (binding.readingMode2Option as ConstraintLayout).setOnClickListener(ThemeOptionClickListener(this, 1))
        binding.nextButton.setOnClickListener(ThemeOptionClickListener(this, 2))
        // Build the dialog
        dialogBuilder.setView(binding.root)
        return dialogBuilder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once onCreateDialog has run, so positioning happens here.
        // With TOP gravity, y is an offset of 100 pixels down from the top edge, and reassigning
        // window.attributes is what applies the change.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.gravity = android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL
            layoutParams.y = 100
            window.attributes = layoutParams
            window.setWindowAnimations(R.style.DialogSlideAnimation)
        }
    }

}
