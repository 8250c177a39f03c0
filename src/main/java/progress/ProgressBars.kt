package progress

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import runtime.runComposable

/** Progress bars of the course screens. */
object ProgressBars {
    /**
     * A rounded bar of [height] dp on [trackBrush], filled to [progress] (0 to 1, clamped) with a
     * horizontal gradient of [colors]; the fill moves to a new value over [durationMs] ms.
     * [padding] is kept above and below the bar; [strokeWidth] and [label] are not drawn.
     * [changed] is the caller's change flags, unused here.
     */
    @JvmStatic
    fun gradientProgressBar(
        progress: Float,
        colors: List<Color>,
        trackBrush: Brush,
        height: Float,
        cornerRadius: Float,
        strokeWidth: Float,
        padding: Dp,
        durationMs: Int,
        label: String?,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        runComposable(composer) {
            val animated by animateFloatAsState(progress.coerceIn(0f, 1f), tween(durationMs), label = label ?: "progress")
            val shape = RoundedCornerShape(cornerRadius.dp)
            Box(
                modifier.padding(vertical = padding).height(height.dp).clip(shape).background(trackBrush, shape)
            ) {
                Box(
                    Modifier.fillMaxHeight().fillMaxWidth(animated).clip(shape)
                        .background(Brush.horizontalGradient(colors), shape)
                )
            }
        }
    }
}
