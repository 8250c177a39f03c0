package lazy

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import com.facebook.appevents.AbstractValueDecoder
import ui.Modifier

/**
 * Recomposes the default vertical lazy list (AbstractValueDecoder.DefaultVerticalLazyList) with
 * the arguments of its last run.
 */
class LazyColumnRestart(
    private val modifier: Modifier,
    private val state: LazyListState?,
    private val contentPadding: PaddingValues?,
    private val reverseLayout: Boolean,
    private val verticalArrangement: Arrangement.Vertical?,
    private val horizontalAlignment: Alignment.Horizontal?,
    private val flingBehavior: FlingBehavior?,
    private val userScrollEnabled: Boolean,
    private val content: kotlin.jvm.functions.Function1<Any?, Unit>,
    private val changed: Int,
    private val defaultMask: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AbstractValueDecoder.DefaultVerticalLazyList(
            modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
            userScrollEnabled, content, composer, changed or 1, defaultMask
        )
    }
}
