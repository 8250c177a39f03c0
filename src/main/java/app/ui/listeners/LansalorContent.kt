package app.ui.listeners

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The tasbih counter's banner slot (its bannerCompose view). The banner the screen asks for shows in
 * the ad manager's own view; with no fill the slot stays empty.
 */
object LansalorContent {
    val content: @Composable () -> Unit = { Box(Modifier.fillMaxWidth()) }
}
