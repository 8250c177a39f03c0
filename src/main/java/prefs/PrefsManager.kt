package prefs

/**
 * The app's settings store under the accessor names some screens use: every accessor gives the
 * one [AppPreferences] instance.
 */
object PrefsManager {
    @JvmStatic
    fun getInstance(): AppPreferences = AppPreferences.getInstance()

    @JvmStatic
    fun get(): AppPreferences = AppPreferences.getInstance()

    @JvmStatic
    fun instance(): AppPreferences = AppPreferences.getInstance()
}
