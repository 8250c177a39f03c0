package app.hajj.listeners

import androidx.compose.runtime.Composable

/**
 * Banner slots of the Hajj screens (their bannerCompose views). They hold the banner ad, which stays
 * empty while no ad is loaded.
 */
object HajjDetailContent {
    @Composable
    fun Content() {}
}

object HajjCompleteContent {
    @Composable
    fun Content() {}
}

object ComposeContent {
    val content: @Composable () -> Unit = {}
}
