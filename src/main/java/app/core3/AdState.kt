package app.core3

import com.example.compass.models.RamadanWishBackground
import prefs.AppPreferences

/** The chosen Ramadan wish card background, kept in the app preferences. */
object AdState {
    private const val KEY = "ramadan_background"

    @JvmStatic
    fun getRamadanBackground(): RamadanWishBackground =
        RamadanWishBackground.valueOfOrDefault(AppPreferences.getInstance().getString(KEY, null))

    @JvmStatic
    fun setRamadanBackground(background: RamadanWishBackground) =
        AppPreferences.getInstance().putString(KEY, background.name)
}
