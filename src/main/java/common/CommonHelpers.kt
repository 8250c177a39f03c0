package common

import androidx.navigation.NavDirections
import app.splash.SplashToHomeAction
import prefs.AppPreferences

/** The app's shared preferences store. */
fun appPreferences(): AppPreferences = AppPreferences.getInstance()

/** Splash to home with no target screen. */
fun homeDirections(): NavDirections = SplashToHomeAction(null)
