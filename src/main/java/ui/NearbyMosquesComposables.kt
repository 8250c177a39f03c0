package ui

import androidx.compose.runtime.Composable

/**
 * Compose parts of the nearby mosques screen. [content] fills the screen's banner slot: the banner ad
 * place, which stays empty while no ad is loaded.
 */
object NearbyMosquesComposables {
    val content: @Composable () -> Unit = {}
}
