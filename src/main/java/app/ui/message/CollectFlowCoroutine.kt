/*
 * Reports the pager's current page to onPageChange, first its starting value and then each change,
 * suspending until cancelled.
 */
package app.ui.message

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun collectFlowCoroutine(
    pagerState: PagerState,
    onPageChange: (Int) -> Unit
) {
    snapshotFlow { pagerState.currentPage }.collectLatest { page ->
        onPageChange(page)
    }
}
