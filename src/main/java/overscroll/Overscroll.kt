package overscroll

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composer
import runtime.runComposable

/** The platform's overscroll effect, remembered under the composer. */
@OptIn(ExperimentalFoundationApi::class)
object Overscroll {
    @JvmStatic
    fun rememberOverscrollEffect(composer: Composer): OverscrollEffect =
        runComposable(composer) { ScrollableDefaults.overscrollEffect() }
}
