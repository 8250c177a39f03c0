package compass.ui.actions

import androidx.compose.runtime.Composable
import compass.ui.common.TopBarWithBack
import compass.ui.kalma.KalmaListScreen
import app.compass.analytics.AppComposeUtils

/**
 * Consolidates anonymous @Composable functions used as composable lambdas
 * in screen content, back buttons, and overlay composables.
 * Routes based on 'kind'.
 */
@Composable
fun ScreenComposable(
    kind: Int,
    onBackClick: () -> Unit,
    onItemClick: (Any?) -> Unit
) {
    // onBackClick and onItemClick pass through unchanged. Any kind other than 0 or 1 shows the top
    // bar with back.
    when (kind) {
        0 -> {
            AppComposeUtils.ScreenContent(onBackClick, onItemClick)
        }
        1 -> {
            KalmaListScreen(onBackClick, onItemClick)
        }
        else -> {
            TopBarWithBack(onBackClick, onItemClick)
        }
    }
}
