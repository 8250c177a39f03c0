package compass.ui.actions

import androidx.compose.runtime.Composable
import com.example.compass.models.HomeHistoricModel
import com.example.compass.models.KalmaItem
import compass.ui.kalma.AnimatedKalmaContent
import app.compass.analytics.AppComposeUtils

/**
 * Consolidates anonymous @Composable functions used as items() content lambdas
 * in LazyRow/LazyColumn across multiple files.
 */
@Composable
fun ItemComposable(
    kind: Int,
    item: Any,
    onClick: (Any?) -> Unit,
    padding: Float
) {
    // item must be a HomeHistoricModel for kind 0 and a KalmaItem otherwise, or the cast throws.
    when (kind) {
        0 -> {
            AppComposeUtils.PlaceCard((item as HomeHistoricModel), onClick, padding)
        }
        else -> {
            AnimatedKalmaContent((item as KalmaItem), onClick, padding)
        }
    }
}
