package hajj

import androidx.compose.runtime.Composable

/** Banner slot of the Hajj journey tracker; empty while no banner ad is loaded. */
object HajjComposeContent {
    val content: @Composable () -> Unit = {}
}
