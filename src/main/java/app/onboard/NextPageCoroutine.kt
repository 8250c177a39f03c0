package app.onboard

import androidx.compose.foundation.pager.PagerState

/** Coroutine body of the next-page button click lambda: animates the pager to the next page. */
internal suspend fun nextPageCoroutine(pagerState: PagerState){
    // Target is currentPage + 1, read when the coroutine runs; for example, page 2 animates to 3.
    pagerState.animateScrollToPage(
        pagerState.currentPage + 1
    )
}
