package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Colours built from ARGB values, and the plain rectangle shape used with backgrounds.
 */
object Colors {
    /** A colour from 0xAARRGGBB, e.g. 4279324201L (0xFF141429). */
    @JvmStatic
    fun fromArgb(argb: Long): Color = Color(argb)

    @JvmStatic
    fun toColor(argb: Long): Color = Color(argb)

    @JvmField
    val rectangleShape: Shape = RectangleShape

    @JvmField
    val plainShape: Shape = RectangleShape
}
