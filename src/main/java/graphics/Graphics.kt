package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Colours from their packed Long value (Color.value), and the plain rectangle shape.
 */
object Graphics {
    @JvmStatic
    fun color(packed: Long): Color = Color(packed.toULong())

    @JvmField
    val rectangleShape: Shape = RectangleShape
}
