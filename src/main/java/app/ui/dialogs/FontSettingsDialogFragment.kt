/*
 * Shows a font settings dialog where the user picks one of two Arabic script options and sets the
 * Arabic and translation text sizes with two seek bars. onCreateDialog inflates the layout, wires
 * ReaderOptionsClickListener and FontSizeChangeListener instances back to this fragment by numeric
 * id, then restores the stored font and sizes from AppPreferences. Those listeners write through
 * the shared QuranSettingsViewModel and preferences, and call updateFontButtons to repaint the
 * choice. The binding exists only from onCreateDialog until onDestroyView, and onStart pins the
 * window near the top of the screen.
 */
package app.ui.dialogs

import com.example.compass.R
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.FontSettingsBinding
import content.QuranSettingsViewModel
import prefs.AppPreferences

class FontSettingsDialogFragment : DialogFragment() {

    private var _binding: FontSettingsBinding? = null
    /**
     * Throws if read before onCreateDialog sets _binding or after onDestroyView clears it, so the
     * click listeners that reach it through updateFontButtons must run only while the view exists.
     */
    private val binding: FontSettingsBinding get() = _binding!!
    val viewModel: QuranSettingsViewModel by activityViewModels()

    fun updateFontButtons(selectedFont: String) {
        val grayBack = Color.parseColor("#000000")
        val greenBack = Color.parseColor("#FFFFFF")

        // Any value other than "indopak" highlights the second option, so "uthmanichafs" and an
        // unknown stored string both land in the else branch.
        if (selectedFont == "indopak") {
            binding.indopakOption.setBackgroundResource(R.drawable.reading_option_frame)
            binding.uthmaniOption.setBackgroundResource(R.drawable.back)
            binding.indopakLabel.setTextColor(greenBack)
            binding.uthmaniLabel.setTextColor(grayBack)
        } else {
            binding.indopakOption.setBackgroundResource(R.drawable.back)
            binding.uthmaniOption.setBackgroundResource(R.drawable.reading_option_frame)
            binding.indopakLabel.setTextColor(grayBack)
            binding.uthmaniLabel.setTextColor(greenBack)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)

        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.font_settings,null, false)
        _binding = FontSettingsBinding.bind(dialogView)

        // The ids 0 to 3 choose the branch in ReaderOptionsClickListener.onClick: 0 and 1 select
        // the fonts, and 2 and 3 close the dialog.
        binding.indopakOption.setOnClickListener(ReaderOptionsClickListener(this, 0))
        binding.uthmaniOption.setOnClickListener(ReaderOptionsClickListener(this, 1))

        binding.arabicFontSizeSeekBar.setOnSeekBarChangeListener(LansalorResetListener(FontSizeChangeListener(this, 0)))

        binding.translationFontSizeSeekBar.setOnSeekBarChangeListener(LansalorResetListener(FontSizeChangeListener(this, 1)))

        val selectedFont = AppPreferences.getInstance().getString("selectedFont", "indopak")!!

        updateFontButtons(selectedFont)

        // Listeners are attached before these calls, so when a stored size differs from the bar's
        // current progress, the registered change listeners also receive it.
        binding.arabicFontSizeSeekBar.setProgress(AppPreferences.getInstance().getInt("arabicFontSize", 28))
        binding.translationFontSizeSeekBar.setProgress(AppPreferences.getInstance().getInt("translationFontSize", 16))

        binding.nextButton.setOnClickListener(ReaderOptionsClickListener(this, 2))
        binding.moreOptionsButton.setOnClickListener(ReaderOptionsClickListener(this, 3))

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
        // Set dialog position to top
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.gravity = android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL
            layoutParams.y = 100
            window.attributes = layoutParams
            window.setWindowAnimations(R.style.DialogSlideAnimation)
        }
    }
}
