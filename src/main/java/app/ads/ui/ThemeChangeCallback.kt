package app.ads.ui

import app.quran.settings.ReadingSettingsSheet

/**
 * Theme list callback of the reading settings sheet: the adapter passes the tapped theme (a
 * drawable id, already stored by ThemeClickListener). The sheet reports a theme change when it
 * closes if the chosen theme differs from the one it opened with.
 */
class ThemeChangeCallback(
    private val initialTheme: Int,
    private val sheet: ReadingSettingsSheet,
    private val kind: Int
) : (Int) -> Unit {
    override fun invoke(theme: Int) {
        sheet.themeChanged = theme != initialTheme
    }
}
