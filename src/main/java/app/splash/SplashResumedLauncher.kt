/*
 * Runs the readiness collection each time the fragment is resumed and cancels it when the fragment
 * leaves that state.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.compass.ui.screen.splash.SplashFragment

suspend fun SplashFragment.launchWhenResumed() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectReadiness()
    }
}
