/*
 * Suspends while watching the pager's current page and passes each page to PageChangeAction
 * together with the button states.
 */
package app.onboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnboardPagerCollector(
    pagerState: PagerState,
    buttonText: MutableIntState,
    backButtonVisible: MutableIntState,
    backBtn: MutableState<Boolean>,
    nextBtn: MutableState<Boolean>,
) {
    // snapshotFlow emits only when currentPage changes, and collectLatest cancels any unfinished
    // handling as soon as a newer page arrives.
    snapshotFlow { pagerState.currentPage }
        .collectLatest(
            PageChangeAction(buttonText, backButtonVisible, backBtn, nextBtn),
        )
}
