package material

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import runtime.runComposable

/**
 * A Material icon under the composer, tinted with [tint]. [changed] and [defaults] are the
 * caller's flags, unused here.
 */
object Icons {
    @JvmStatic
    fun icon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier,
        tint: Color,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        runComposable(composer) { Icon(painter, contentDescription, modifier, tint) }
    }
}
