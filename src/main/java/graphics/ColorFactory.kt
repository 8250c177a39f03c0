package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Colours for layout code that passes them packed, as the Long that a compose Color holds
 * (Color.value); an ARGB literal such as 0xFF0E0E14 becomes that packed value.
 */
object ColorFactory {
    @JvmStatic
    fun fromLong(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun color(argb: Long): Long = fromLong(argb)

    @JvmField
    val rectangleShape: Shape = RectangleShape

    /** Equality of two packed values (colours and other value classes alike). */
    @JvmStatic
    fun isEqual(first: Any?, second: Any?): Boolean = first == second
}
