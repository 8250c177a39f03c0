/*
 * A click handler shared by font options and theme list rows, keeping its owner in an untyped
 * target chosen by the constructor. Types 0 and 1 cast the target to the sheet and apply one of
 * two fonts. The adapter constructor fixes the type at 2, which reaches the theme branch.
 */
package app.quran.settings

import app.compass.analytics.AppComposeUtils
import android.view.View

import com.example.compass.R
import prefs.AppPreferences
import app.adapters.MultiTypeListAdapter as QuranThemeAdapter

class ThemeClickListener private constructor(
    val type: Int,
    val position: Int,
    val selection: Int,
    val target: Any
) : View.OnClickListener {

    // Theme list item: stores the chosen theme and refreshes the adapter
    constructor(position: Int, selection: Int, adapter: QuranThemeAdapter) : this(2, position, selection, adapter)

    // Font option on the settings sheet
    constructor(fragment: ReadingSettingsSheet, position: Int, selection: Int, type: Int) : this(type, position, selection, fragment)

    override fun onClick(v: View) {
        // The fragment constructor must receive type 0 or 1; any other value reaches the else
        // branch, where the cast to the adapter type throws.
        when (type) {
            0 -> {
                val fragment = target as ReadingSettingsSheet
                // The two font branches pass the same pair of background drawables in swapped
                // order, alongside the font name.
                fragment.applyFontSelection("indopak", R.drawable.font_option_selected_bg, R.drawable.reading_option_selected_bg, position, selection)
            }
            1 -> {
                val fragment = target as ReadingSettingsSheet
                fragment.applyFontSelection("uthmanichafs", R.drawable.reading_option_selected_bg, R.drawable.font_option_selected_bg, position, selection)
            }
            else -> {
                val adapter = target as QuranThemeAdapter
                // Position is zero-based, so the first row logs "quran_scr_theme_1".
                AppComposeUtils.trackEvent(null, "quran_scr_theme_" + (position + 1))
                val store = AppPreferences.store()
                store.putInt(selection, "currentTheme")
                (adapter.listener as (Int) -> Unit).invoke(selection)
                adapter.notifyDataSetChanged()
            }
        }

    }
}
