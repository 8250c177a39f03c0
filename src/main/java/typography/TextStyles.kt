package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import text.defaults.TextStyleDefaults

/**
 * The app's text styles: primary font family, line height 1.5 × size.
 */
object TextStyles {
    /**
     * [defaults] marks the arguments the caller left at their defaults; the font family is the
     * primary one in every case.
     */
    @JvmStatic
    fun style(size: Int, weight: Int, defaults: Int, color: Color): TextStyle =
        TextStyleDefaults.createTextStyleWithDefaults(size, weight, color)

    /** As [style] with the colour packed in a Long. */
    @JvmStatic
    fun style(size: Int, weight: Int, defaults: Int, color: Long): TextStyle =
        style(size, weight, defaults, Color(color.toULong()))

    @JvmStatic
    fun styleOf(size: Int, weight: Int, defaults: Int, color: Color): TextStyle = style(size, weight, defaults, color)

    /** As [style] with the colour packed in a Long; bit 3 of [defaults] leaves it unspecified. */
    @JvmStatic
    fun styleOf(size: Int, weight: Int, defaults: Int, color: Long): TextStyle =
        style(size, weight, defaults, if (defaults and 8 != 0) Color.Unspecified else Color(color.toULong()))

    /** The app's primary font family. */
    @JvmField
    val fontFamily: FontFamily = TextStyleDefaults.primaryFontFamily
}
