/*
 * Draws a horizontal progress bar in a DrawScope along the vertical center: first an optional
 * track from shader across the full width, then a stroke from the left edge to animatedProgress
 * times the width. The progress stroke uses a framework Paint that carries the shader from brush,
 * the cap from offset, strokeWidth, and an optional shadow glow whose radius is progress.
 */
package app.learning2

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class ProgressBrushDraw(
    val offset: StrokeCap,
    val strokeWidth: Dp,
    val progress: Dp?,
    val shader: Brush?,
    val brush: ProgressGradientBrush,
    val cornerRadius: Dp,
    val animatedProgress: State<Float>
) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        with(canvas) {
            val width = size.width
            val height = size.height
            val skiaPaint = Paint()
            skiaPaint.asFrameworkPaint().isAntiAlias = true
            skiaPaint.style = PaintingStyle.Stroke
            skiaPaint.shader = brush.createShader(size)
            skiaPaint.strokeCap = offset
            skiaPaint.strokeWidth = strokeWidth.toPx()
            // Optional white glow around the progress stroke
            if (progress != null) {
                val radius = progress.toPx()
                // Zero x and y offsets keep the shadow centered on the stroke, so it glows evenly
                // on both sides.
                skiaPaint.asFrameworkPaint().setShadowLayer(radius, 0.0f, 0.0f, -1)
            }
            // Background track across the full width
            val track = shader
            if (track != null) {
                val centerY = 0.5f * height
                drawLine(
                    track,
                    Offset(0.0f, centerY),
                    Offset(width, centerY),
                    strokeWidth = cornerRadius.toPx(),
                    cap = offset
                )
            }
            // Nothing is drawn for progress at or below zero; for example, a value of 0.25 on a
            // 200 px width ends the stroke at x = 50.
            if (animatedProgress.value > 0.0f) {
                val offsetY = height / 2.0f
                drawContext.canvas.drawLine(
                    Offset(0.0f, offsetY),
                    Offset(animatedProgress.value * width, offsetY),
                    skiaPaint
                )
            }
        }
    }
}
