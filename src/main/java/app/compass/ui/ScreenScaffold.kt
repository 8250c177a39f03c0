package app.compass.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Full-size frame of a screen's Compose layer; the top and bottom slots are unused here. */
object ScreenScaffold {
    @JvmStatic
    @Composable
    fun show(modifier: Modifier?, topBar: Any?, bottomBar: Any?, content: @Composable () -> Unit) {
        Box((modifier ?: Modifier).fillMaxSize()) { content() }
    }
}
