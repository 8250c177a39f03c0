/*
 * Dispatches clicks from the font settings dialog by actionId: 0 and 1 pick a font, 2 finishes the
 * flow and closes the dialog, and any other id closes it and opens ReadingSettingsSheet.
 */
package app.ui.dialogs

import android.view.View
import app.compass.lambdas.SwitchFunction1
import app.quran.settings.ReadingSettingsSheet
import prefs.AppPreferences

/** Handles the option clicks of FontSettingsDialogFragment. */
class ReaderOptionsClickListener(val owner: FontSettingsDialogFragment, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                owner.viewModel.selectedFont.value = "indopak"
                AppPreferences.getInstance().putString("selectedFont", "indopak")
                // These strings match the ones updateFontButtons compares against, and
                // "uthmanichafs" falls into its non-indopak branch.
                owner.updateFontButtons("indopak")
            }

            1 -> {
                owner.viewModel.selectedFont.value = "uthmanichafs"
                AppPreferences.getInstance().putString("selectedFont", "uthmanichafs")
                owner.updateFontButtons("uthmanichafs")
            }

            2 -> {
                // Both closing branches mark firstFlowComplete, while picking a font leaves it
                // untouched.
                AppPreferences.getInstance().putBoolean("firstFlowComplete", true)
                owner.dismiss()
            }

            else -> {
                owner.dismiss()
                val bottomSheet = ReadingSettingsSheet({ SwitchFunction1(24)(it) }, { SwitchFunction1(25)(it) })
                bottomSheet.show(owner.parentFragmentManager, "QuranPakOptionsBottomSheet")
                AppPreferences.getInstance().putBoolean("firstFlowComplete", true)
            }
        }
    }
}
