/*
 * Drives a pager carousel: while the given scope stays active, it waits five seconds and then
 * springs to the next page.
 */
package app.ui.message

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun autoScrollCoroutine(
    scope: CoroutineScope,
    pagerState: PagerState
) {
    while (scope.isActive) {
        // delay is cancellable, so cancelling the scope also ends the wait, not just the loop
        // check.
        delay(5000L)
        // Advance one page, wrapping back to the first after the last
        val nextPage = if (pagerState.currentPage < pagerState.pageCount - 1) pagerState.currentPage + 1 else 0
        pagerState.animateScrollToPage(nextPage, animationSpec = spring())
    }
}
