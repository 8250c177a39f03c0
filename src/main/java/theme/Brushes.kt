package theme

import androidx.compose.ui.graphics.Brush
import text.defaults.ThemeColors

/** Brushes of the Compose cards. */
object Brushes {
    /** Border of a selected card: the gold highlight gradient. */
    @JvmField
    val selectedBorder: Brush = ThemeColors.highlightBrush
}
