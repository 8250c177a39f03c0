/*
 * Suspends for two seconds, then runs the shared setupFirstLaunch step.
 */
package app.splash

import com.example.compass.ui.screen.splash.SplashFragment
import kotlinx.coroutines.delay

suspend fun SplashFragment.delayedSplashExit() {
    delay(2000)
    SplashFragment.setupFirstLaunch()
}
