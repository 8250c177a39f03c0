package clipping

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

/** Clips content to the layout's bounds. */
object Clipping {
    @JvmStatic
    fun clip(modifier: Modifier): Modifier = modifier.clipToBounds()
}
