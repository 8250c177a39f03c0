/*
 * Draws one dashed line through the middle of a DrawScope, either horizontally or vertically
 * depending on orientation. dashOn, dashOff and phase become an Android DashPathEffect, which is
 * converted for Compose, while color and strokeWidth go straight to drawLine.
 */
package app.ui.message

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

class DashedLineDrawScope(
    val dashOn: Float,
    val dashOff: Float,
    val phase: Float,
    val orientation: ProgressDirection,
    val color: Color,
    val strokeWidth: Float,
) : Function1<DrawScope, Unit> {
    override operator fun invoke(drawScope: DrawScope) {
        // A two-entry interval array means one dash of dashOn followed by a gap of dashOff,
        // repeated along the line, and phase shifts where that pattern starts.
        val dashEffect = floatArrayOf(this@DashedLineDrawScope.dashOn, this@DashedLineDrawScope.dashOff)
        val nativePathEffect =
            DashPathEffect(dashEffect, this@DashedLineDrawScope.phase).toComposePathEffect()
        val isHorizontal =
            orientation == ProgressDirection.Horizontal
        // The line runs through the middle of the canvas along the chosen axis.
        val startPoint = if (isHorizontal) {
            Offset(0.0f, drawScope.size.height / 2.0f)
        } else {
            Offset(drawScope.size.width / 2.0f, 0.0f)
        }
        // On a 100x40 canvas, horizontal runs from (0,20) to (100,20) and vertical from (50,0) to
        // (50,40).
        val endPoint = if (isHorizontal) {
            Offset(drawScope.size.width, drawScope.size.height / 2.0f)
        } else {
            Offset(drawScope.size.width / 2.0f, drawScope.size.height)
        }
        drawScope.drawLine(
            color = color,
            start = startPoint,
            end = endPoint,
            strokeWidth = strokeWidth,
            pathEffect = nativePathEffect,
        )
    }
}
