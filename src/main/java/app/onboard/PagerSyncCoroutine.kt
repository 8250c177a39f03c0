package app.onboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine body that observes the pager state and hands every new value to [PagerSyncHandler],
 * which updates the hoisted states and calls the page-change callback.
 */
internal suspend fun pagerSyncCoroutine(
    pagerState: PagerState,
    onPageChange: (Int) -> Unit,
    animateScroll: Boolean,
    currentPageState: MutableIntState,
    pageOffsetState: MutableIntState,
    pageCountState: MutableState<Boolean>,
    pageSizeState: MutableState<Boolean>,
) {
    // snapshotFlow emits the current page at once, then only when it changes; collectLatest
    // cancels a still-suspended handler call when a newer page arrives.
    snapshotFlow { pagerState.currentPage }.collectLatest(
        PagerSyncHandler(
            onPageChange,
            animateScroll,
            currentPageState,
            pageOffsetState,
            pageCountState,
            pageSizeState
        )
    )
}
