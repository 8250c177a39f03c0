package text

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle as ComposeTextStyle

/** Text style helpers of the layout code. */
object TextStyle {
    /** [style] drawn with [brush] (a gradient fill) instead of its colour. */
    @JvmStatic
    fun withBrush(style: ComposeTextStyle, brush: Brush): ComposeTextStyle = style.merge(ComposeTextStyle(brush = brush))
}
