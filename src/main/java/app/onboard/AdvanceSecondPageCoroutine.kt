package app.onboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

/** Coroutine body of the second page's next button: animates the pager to [currentPageState] + 1. */
internal suspend fun advanceSecondPageCoroutine(
    pagerState: PagerState,
    currentPageState: MutableIntState,
) {
    // The target comes from the hoisted page value; for example, hoisted 3 scrolls to page 4.
    pagerState.animateScrollToPage(
        currentPageState.intValue + 1
    )
}
