package textstyle

import androidx.compose.ui.text.style.TextDecoration as ComposeTextDecoration

/** Text decorations under the names the layout code uses. */
object TextDecoration {
    @JvmField
    val underline: ComposeTextDecoration = ComposeTextDecoration.Underline
}
