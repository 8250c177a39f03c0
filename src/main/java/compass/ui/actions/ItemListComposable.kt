/*
 * Draws the content of one lazy entry by index. It picks the card from kind and casts the entry at
 * that index to the model that card takes.
 */
package compass.ui.actions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.compass.models.HomeHistoricModel
import com.example.compass.models.KalmaItem
import compass.ui.kalma.AnimatedKalmaContent
import app.compass.analytics.AppComposeUtils

/**
 * Consolidates anonymous @Composable functions used as item content lambdas
 * in items() calls. kind=0 routes to PlaceCard, kind=1 handles KalmaItem + spacer.
 */
@Composable
fun ItemListComposable(
    kind: Int,
    items: List<*>,
    onClick: (Any?) -> Unit,
    padding: Float,
    index: Int
) {
    // The two branches differ only in the model cast and the trailing spacer. An index outside
    // items throws.
    when (kind) {
        0 -> {
            AppComposeUtils.PlaceCard(
                items[index] as HomeHistoricModel,
                onClick,
                padding
            )
        }
        else -> {
            AnimatedKalmaContent(
                items[index] as KalmaItem,
                onClick,
                padding
            )
            // Adds 16 dp below each Kalma entry, so entries in a column are spaced apart; kind 0
            // gets no spacer.
            Spacer(Modifier.height(16.dp))
        }
    }
}
