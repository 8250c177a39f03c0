package helpers

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import runtime.runComposable

/** UI helpers for code that passes the composer. */
object UiHelpers {
    @JvmStatic
    fun currentContext(composer: Composer): Context = runComposable(composer) { LocalContext.current }

    @JvmStatic
    fun densityOf(context: Context): Density = Density(context)

    /**
     * Image; bit i of [defaults] set means argument i was left at its default (3 alignment,
     * 4 content scale, 5 alpha, 6 colour filter). [changed] is the caller's flags, unused.
     */
    @JvmStatic
    fun image(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val given = { index: Int -> defaults and (1 shl index) == 0 }
        runComposable(composer) {
            Image(
                painter,
                contentDescription,
                modifier ?: Modifier,
                if (given(3) && alignment != null) alignment else Alignment.Center,
                if (given(4) && contentScale != null) contentScale else ContentScale.Fit,
                if (given(5)) alpha else 1f,
                if (given(6)) colorFilter else null
            )
        }
    }
}
