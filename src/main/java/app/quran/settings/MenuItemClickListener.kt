/*
 * Handles a choice from one of the settings popups. With type 0 the item is a translation
 * language: its id is mapped to a language code and passed under "quranTranslationKey", then
 * translations are reloaded and the sheet is flagged. Any other type passes the raw item id under
 * "tafseerKey". Both paths log an analytics event and copy the item title into the sheet's
 * matching label.
 */
package app.quran.settings

import app.compass.analytics.AppComposeUtils
import android.view.MenuItem
import android.widget.PopupMenu
import com.example.compass.utility.QuranUtils
import prefs.AppPreferences

class MenuItemClickListener(val fragment: ReadingSettingsSheet, val type: Int) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (type) {
            0 -> {

                // The event name carries the raw item id, so picking id 4 logs
                // "quran_scr_translate_4".
                AppComposeUtils.trackEvent(null, "quran_scr_translate_${item.itemId}")

                // These ids follow the translation menu built in ReaderClickListener (1 en, 2 id,
                // 3 bn, 4 tr, 5 ur, 6 ru); any other id writes nothing but still runs the steps
                // below.
                when (item.itemId) {
                    1 -> {
                        AppPreferences.store()
                            .f0("quranTranslationKey", "en")

                    }

                    6 -> {
                        AppPreferences.store()
                            .f0("quranTranslationKey", "ru")

                    }

                    5 -> {
                        AppPreferences.store()
                            .f0("quranTranslationKey", "ur")

                    }

                    2 -> {
                        AppPreferences.store()
                            .f0("quranTranslationKey", "id")

                    }

                    3 -> {
                        AppPreferences.store()
                            .f0("quranTranslationKey", "bn")

                    }

                    4 -> {
                        AppPreferences.store()
                            .f0("quranTranslationKey", "tr")
                    }
                }

                // This runs after the write above so the reload sees the new key; requireContext
                // throws if the sheet is no longer attached.
                QuranUtils.parseQuranTranslations(fragment.requireContext())
                fragment.fontChanged = true
                fragment.binding.translationLanguageText.text = item.title.toString()

                // Returning true tells PopupMenu the click was handled.
                return true
            }

            else -> {
                AppComposeUtils.trackEvent(null, "quran_scr_tafseer_${item.itemId}")
                // Unlike translations, the tafseer id is passed unmapped, so menu id 3 is the
                // value handed to e0.
                AppPreferences.store()
                    .e0(item.itemId, "tafseerKey")

                fragment.binding.tafseerLanguageText.text = item.title.toString()
                return true
            }
        }

    }
}
