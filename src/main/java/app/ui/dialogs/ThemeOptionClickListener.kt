/*
 * Routes clicks from ThemeDialogFragment. Ids 0 and 1 log an analytics event, set readMode in the
 * shared view model, persist isReadMode and repaint the dialog, while any other id replaces the
 * dialog with ThemePickerDialogFragment.
 */
package app.ui.dialogs

import android.view.View
import app.compass.analytics.trackEvent
import prefs.AppPreferences

/** Handles the option clicks of ThemeDialogFragment. */
class ThemeOptionClickListener(val owner: ThemeDialogFragment, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                trackEvent(null, "quran_scr_reading_mode_1")
                owner.viewModel.readMode.value = true
                AppPreferences.getInstance().putBoolean("isReadMode", true)
                owner.updateReadMode(true)
            }

            1 -> {
                trackEvent(null, "quran_scr_reading_mode_2")
                owner.viewModel.readMode.value = false
                AppPreferences.getInstance().putBoolean("isReadMode", false)
                owner.updateReadMode(false)
            }

            else -> {
                // The picker is shown through the owner's parent fragment manager, the same one
                // that held the dialog being dismissed.
                owner.dismiss()
                val fragment = ThemePickerDialogFragment()
                fragment.show(owner.parentFragmentManager, "QuranThemeDialog")
            }
        }
    }
}
