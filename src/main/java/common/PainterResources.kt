package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import runtime.runComposable

/** painterResource for code that passes the composer; [changed] is the caller's flags, unused. */
object PainterResources {
    @JvmStatic
    fun painter(id: Int, composer: Composer, changed: Int): Painter = runComposable(composer) { painterResource(id) }
}
