package common

import prefs.AppPreferences

/** The home screen's app-wide settings: the compass design picked and whether ads show. */
data class AppConfig(val selectedCompass: Int, val showAds: Boolean) {
    companion object {
        @JvmField
        val DEFAULT = AppConfig(0, true)

        /** The settings as stored now. */
        @JvmStatic
        fun current(): AppConfig =
            AppConfig(AppPreferences.getInstance().getInt("selected_compass", 0), DEFAULT.showAds)
    }
}
