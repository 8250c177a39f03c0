package lazy

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import runtime.runComposable

/** Lazy list states remembered under the composer, starting at the first item. */
object LazyListStates {
    @JvmStatic
    fun rememberLazyListState(composer: Composer): LazyListState = runComposable(composer) { rememberLazyListState() }
}
