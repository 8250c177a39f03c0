package graphics

import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Named colours of the app's composables. Color(x) hands back the Compose colour it is given.
 */
class Color private constructor() {
    companion object {
        val black: ComposeColor = ComposeColor.Black

        val white: ComposeColor = ComposeColor.White

        val gray: ComposeColor = ComposeColor.Gray

        val lightGray: ComposeColor = ComposeColor.LightGray

        val darkGray: ComposeColor = ComposeColor.DarkGray

        /** [color] with its alpha replaced by [alpha]. */
        @JvmStatic
        fun copy(color: ComposeColor, alpha: Float): ComposeColor = color.copy(alpha = alpha)
    }
}

fun Color(color: ComposeColor): ComposeColor = color
