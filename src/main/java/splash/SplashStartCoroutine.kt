package splash

import com.example.compass.ui.screen.splash.SplashFragment

/**
 * Leaves the splash screen for the next one. The caller sets [SplashFragment.sessionFlag] first,
 * as the splash does when its ad fails.
 */
suspend fun SplashStartCoroutine(fragment: SplashFragment) {
    fragment.gotoNextScreen()
}
