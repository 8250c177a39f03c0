/*
 * After three seconds, sets up the compose view, starts the splash ad load with the application
 * context, then runs setupFirstLaunch.
 */
package app.splash

import com.example.compass.ui.screen.splash.SplashFragment
import com.example.compass.utility.CompassApplication
import kotlinx.coroutines.delay

suspend fun SplashFragment.delayedSplashSetup() {
    delay(3000)
    setupComposeView()
    adManager.load(
        CompassApplication.instance,
        35000L
    )
    SplashFragment.setupFirstLaunch()
}
