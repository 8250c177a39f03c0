package app.onboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine body that observes the pager state and hands every new value to [PageSeekHandler],
 * together with the pager and the hoisted states.
 */
internal suspend fun pageSeekCoroutine(
    pagerState: PagerState,
    currentPageState: MutableIntState,
    pageOffsetState: MutableIntState,
    pageCountState: MutableState<Boolean>,
    pageSizeState: MutableState<Boolean>,
    scrollEnabledState: MutableState<Boolean>,
) {
    // Unlike the other page handlers, this one also gets the pager itself. collectLatest drops a
    // suspended call when the page changes again.
    snapshotFlow { pagerState.currentPage }.collectLatest(
        PageSeekHandler(
            pagerState,
            currentPageState,
            pageOffsetState,
            pageCountState,
            pageSizeState,
            scrollEnabledState
        )
    )
}
