package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import runtime.runComposable

/**
 * Drawable resources loaded as painters under the composer; [changed] is the caller's change
 * flags, unused here.
 */
object Painters {
    @JvmStatic
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
        runComposable(composer) { painterResource(id) }

    @JvmStatic
    fun painter(id: Int, composer: Composer, changed: Int): Painter = painterResource(id, composer, changed)
}
