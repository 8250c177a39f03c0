package preferences

import prefs.AppPreferences

/** The app's shared [AppPreferences]. */
fun getAppPreferences(): AppPreferences = AppPreferences.getInstance()
