package draw

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Clip and border modifiers; border widths are in dp.
 */
object ModifierDraw {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier =
        modifier.border(width.dp, color, shape)

    @JvmStatic
    fun brushBorder(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier =
        modifier.border(width.dp, brush, shape)
}
