package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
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
}
