package images

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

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
    ) = helpers.UiHelpers.image(
        painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults
    )
}
