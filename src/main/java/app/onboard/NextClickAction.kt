/*
 * Handles the Next clicks for the onboarding pager. Each kind sets userClickNext, logs an
 * analytics event and launches a pager scroll in coroutineScope. kind3 0 scrolls to page 1, 1
 * scrolls to page 2, and any other value scrolls to page 3. Because the scroll runs in a launched
 * coroutine, invoke returns before the animation ends.
 */
package app.onboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.compass.analytics.trackEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NextClickAction(
    val coroutineScope: CoroutineScope,
    val userClickNext: MutableState<Boolean>,
    val pagerState: PagerState,
    val kind3: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind3) {
            0 -> {
                userClickNext.value = true
                trackEvent(null, "onboarding_1_scr_next_click")
                coroutineScope.launch {
                    pagerState.animateScrollToPage(1)
                }
            }

            1 -> {
                userClickNext.value = true
                trackEvent(null, "onboarding_2_scr_next_click")
                coroutineScope.launch {
                    pagerState.animateScrollToPage(2)
                }
            }

            else -> {
                userClickNext.value = true
                // This case logs the same event name as kind 1; only the target page differs.
                trackEvent(null, "onboarding_2_scr_next_click")
                coroutineScope.launch {
                    pagerState.animateScrollToPage(3)
                }
            }
        }
    }
}
