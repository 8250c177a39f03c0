/*
 * Click action whose index picks a step on the background fragment. Index 0 and unknown indexes
 * show the back interstitial, the latter after logging a back-click event. Index 1 launches
 * selectBackground in the fragment's lifecycle scope and bumps the shared action counter. Indexes
 * 2 and 3 pop the navigation back stack.
 */
package app.ramadan

import androidx.lifecycle.lifecycleScope
import ads.AdManagerProvider
import app.compass.analytics.AppComposeUtils
import app.lansalor.FragmentNavigation
import com.example.compass.ui.screen.ramadanbackground.RamadanBackgroundFragment
import kotlinx.coroutines.launch

class RamadanBackgroundAction(
    private val fragment: RamadanBackgroundFragment,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                fragment.showInterstitialBack()
            }

            1 -> {
                fragment.lifecycleScope.launch {
                    fragment.selectBackground()
                }
                // The counter is bumped without waiting for the launched coroutine.
                AdManagerProvider.actionCount++
            }

            2 -> {
                FragmentNavigation.navController(fragment).popBackStack()
            }

            3 -> {
                FragmentNavigation.navController(fragment).popBackStack()
            }

            else -> {
                AppComposeUtils.trackEvent(color = null, event = "design_card_scr_back_click")
                fragment.showInterstitialBack()
            }
        }
    }
}
