package app.onboard

import androidx.compose.foundation.pager.PagerState

/**
 * Move to the previous page in the onboarding pager.
 */
internal suspend fun prevPageCoroutine(pagerState: PagerState) {
    // Reads currentPage when the coroutine runs; for example, page 3 animates back to page 2.
    pagerState.animateScrollToPage(
        pagerState.currentPage - 1
    )
}
