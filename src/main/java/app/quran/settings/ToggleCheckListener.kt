/*
 * Reacts to the sheet's two switches: type 0 handles translation visibility and any other type
 * handles auto-scroll. Each change passes the checked state to d0 under its key, logs an on or off
 * event, and raises the sheet's fontChanged flag whatever the new state.
 */
package app.quran.settings

import app.compass.analytics.AppComposeUtils
import android.widget.CompoundButton
import prefs.AppPreferences

class ToggleCheckListener(val fragment: ReadingSettingsSheet, val type: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                // The value passed always equals isChecked; only the event name differs between
                // the two branches.
                if (isChecked) {
                    AppPreferences.store()
                        .d0("isTranslationShow", true)
                    AppComposeUtils.trackEvent(null, "quran_scr_translation_on")
                } else {
                    AppPreferences.store()
                        .d0("isTranslationShow", false)
                    AppComposeUtils.trackEvent(null, "quran_scr_translation_off")
                }
                // The flag is set in both states, so turning the translation off also marks the
                // sheet as changed.
                fragment.fontChanged = true
            }

            else -> {
                if (isChecked) {
                    AppPreferences.store()
                        .d0("isScrollShow", true)
                    AppComposeUtils.trackEvent(null, "quran_scr_auto_scroll_on")
                } else {
                    AppPreferences.store()
                        .d0("isScrollShow", false)
                    AppComposeUtils.trackEvent(null, "quran_scr_auto_scroll_off")
                }
                fragment.fontChanged = true

            }
        }

    }
}
