package canvas

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import runtime.runComposable

/**
 * A canvas under the composer that draws with [onDraw]; [changed] is the caller's change flags,
 * unused here.
 */
object Canvases {
    @JvmStatic
    fun canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit, composer: Composer, changed: Int) {
        runComposable(composer) { Canvas(modifier, onDraw) }
    }
}
