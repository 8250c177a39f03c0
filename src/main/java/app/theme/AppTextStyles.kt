package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import text.defaults.TextStyleDefaults

/** Text styles of the Compose screens: the primary font family, line height 1.5 × size. */
object AppTextStyles {
    fun textStyle(size: Int, weight: Int, color: Color): TextStyle =
        TextStyleDefaults.createTextStyleWithDefaults(size, weight, color)
}
