@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package lazy

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import com.facebook.appevents.AbstractValueDecoder
import ui.Modifier

/**
 * Recomposes a lazy list with the arguments of its last run: [kind] 0 the vertical list
 * (arrangement vertical, alignment horizontal), any other the horizontal one (arrangement
 * horizontal, alignment vertical).
 */
class LazyListRestart(
    private val modifier: Modifier,
    private val state: LazyListState?,
    private val contentPadding: PaddingValues?,
    private val reverseLayout: Boolean,
    private val arrangement: Any?,
    private val alignment: Any?,
    private val flingBehavior: FlingBehavior?,
    private val userScrollEnabled: Boolean,
    private val overscrollEffect: OverscrollEffect?,
    private val content: kotlin.jvm.functions.Function1<Any?, Unit>,
    private val changed: Int,
    private val defaultMask: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        if (kind == 0) {
            AbstractValueDecoder.VerticalLazyList(
                modifier, state, contentPadding, reverseLayout, arrangement as Arrangement.Vertical?,
                alignment as Alignment.Horizontal?, flingBehavior, userScrollEnabled, overscrollEffect, content,
                composer, changed or 1, defaultMask
            )
        } else {
            AbstractValueDecoder.HorizontalLazyList(
                modifier, state, contentPadding, reverseLayout, arrangement as Arrangement.Horizontal?,
                alignment as Alignment.Vertical?, flingBehavior, userScrollEnabled, overscrollEffect, content,
                composer, changed or 1, defaultMask
            )
        }
    }
}
