@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package lazy

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyList
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import runtime.runComposable

/**
 * The lazy list layout under the composer, vertical or horizontal; [content] fills its
 * LazyListScope. The overscroll effect is the
 * platform's own here ([overscrollEffect] is not used); [changed], [changed1] and [defaults] are
 * the caller's flags, unused here.
 */
object LazyLists {
    @JvmStatic
    fun lazyList(
        modifier: Modifier,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        isVertical: Boolean,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        beyondBoundsItemCount: Int,
        horizontalAlignment: Alignment.Horizontal?,
        verticalArrangement: Arrangement.Vertical?,
        verticalAlignment: Alignment.Vertical?,
        horizontalArrangement: Arrangement.Horizontal?,
        content: Any,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        runComposable(composer) {
            LazyList(
                modifier,
                state ?: rememberLazyListState(),
                contentPadding ?: PaddingValues(),
                reverseLayout,
                isVertical,
                flingBehavior ?: ScrollableDefaults.flingBehavior(),
                userScrollEnabled,
                beyondBoundsItemCount,
                horizontalAlignment,
                verticalArrangement,
                verticalAlignment,
                horizontalArrangement,
                content as (LazyListScope) -> Unit
            )
        }
    }
}
