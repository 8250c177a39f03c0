package app.onboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine body that observes the pager state and hands every new value to [PageFlowHandler],
 * which updates the two hoisted states.
 */
internal suspend fun pageFlowCoroutine(
    pagerState: PagerState,
    currentPageState: MutableState<Boolean>,
    pageOffsetState: MutableState<Boolean>,
) {
    // Emits the current page at once, then on each change; a handler call still suspended is
    // cancelled by the next page.
    snapshotFlow { pagerState.currentPage }.collectLatest(
        PageFlowHandler(
            currentPageState,
            pageOffsetState
        )
    )
}
