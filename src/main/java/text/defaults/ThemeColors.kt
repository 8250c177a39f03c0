package text.defaults

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The app's shared Compose colours: the gold highlight and the dark text colour. */
object ThemeColors {
    /** Gold of selected items and highlight borders. */
    val Highlight = Color(0xFFC69D19)

    /** Border colour of unselected items: none. */
    val Unselected = Color.Transparent

    /** Dark text on light backgrounds. */
    val textColor = Color(0xFF071214)

    /** The gold gradient of highlighted texts and borders. */
    @JvmField
    val highlightBrush: Brush = Brush.linearGradient(
        listOf(Color(0xFFC69D19), Color(0xFFFBE6A5), Color(0xFFC0AD72), Color(0xFFBD9825))
    )
}
