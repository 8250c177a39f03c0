/*
 * After a two-second wait, shows the subtitle view and starts the given fade-in animation on it.
 */
package app.splash

import android.view.View
import android.view.animation.Animation
import app.ui.binding.CardBinding
import com.example.compass.ui.screen.splash.SplashFragment
import kotlinx.coroutines.delay

suspend fun SplashFragment.showLogoAnimation(fadeInAnim: Animation) {
    delay(2000)
    binding().subtitleView.apply {
        visibility = View.VISIBLE
        startAnimation(fadeInAnim)
    }
}
