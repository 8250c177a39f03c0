package app.onboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

/** Coroutine body of the first page's next button: animates the pager to [currentPageState] + 1. */
internal suspend fun advanceFirstPageCoroutine(
    pagerState: PagerState,
    currentPageState: MutableIntState,
) {
    // Uses the hoisted page, not pagerState.currentPage; for example, value 1 scrolls to page 2.
    pagerState.animateScrollToPage(
        currentPageState.intValue + 1
    )
}
