package app.onboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import app.compass.analytics.trackEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The next-page button click lambda of the onboarding pages: logs the page's click event, then
 * launches the coroutine that advances the pager.
 */
internal class NextButtonAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val currentPageState: MutableIntState,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Kind 0 logs the first screen's event; every other kind logs the second screen's event.
        when (kind) {
            0 -> {
                // Logged before launch, so the event is recorded even if the scroll is later
                // cancelled.
                trackEvent(null, "onboarding_1_scr_next_click")
                // launch returns at once, so the click does not wait for the animation.
                coroutineScope.launch {
                    advanceFirstPageCoroutine(pagerState, currentPageState)
                }
            }
            else -> {
                trackEvent(null, "onboarding_2_scr_next_click")
                coroutineScope.launch {
                    advanceSecondPageCoroutine(pagerState, currentPageState)
                }
            }
        }
    }
}
