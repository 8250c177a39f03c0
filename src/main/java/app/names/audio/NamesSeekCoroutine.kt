/*
 * Scrolls the names list to two items before the current index, leaving two earlier names above
 * it. It acts only when seeking is enabled and the index is not negative.
 */
package app.names.audio

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

internal class NamesSeekCoroutine(
    private val owner: ComposableStateHolder?,
    private val lazyListState: LazyListState,
    private val currentIndex: State<Int>,
) {
    suspend fun execute() {
        if (currentIndex.value >= 0 && owner?.isSeekEnabled?.value == true) {
            val index: Int = currentIndex.value - 2
            // Index 1 gives -1, which is clamped to item 0.
            val scrollIndex: Int = if (index < 0) 0 else index
            lazyListState.scrollToItem(scrollIndex)
        }
    }
}
