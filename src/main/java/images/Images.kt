package images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import runtime.runComposable

/**
 * An image under the composer. Bits 3 to 6 of [defaults] leave alignment (center), content scale
 * (fit), alpha (1) and colour filter (none) at their defaults; [changed] is unused here.
 */
object Images {
    @JvmStatic
    fun image(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        runComposable(composer) {
            Image(
                painter,
                contentDescription,
                modifier,
                if (defaults and 8 != 0 || alignment == null) Alignment.Center else alignment,
                if (defaults and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
                if (defaults and 32 != 0) 1f else alpha,
                if (defaults and 64 != 0) null else colorFilter
            )
        }
    }
}
