package app.home.callbacks

import androidx.lifecycle.asFlow
import com.example.compass.ui.screen.home.HomeFragment
import com.example.compass.utility.GlobalVariables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits up to three seconds for a first location, then runs the action through the home screen's
 * ad gate. Without a location in that time the action still runs.
 */
class ShowAfterLocationCoroutine(
    val fragment: HomeFragment,
    val flag: Boolean,
    val onNextAction: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        withTimeoutOrNull(3000L) {
            GlobalVariables.lastLocation.asFlow().first { it != null }
        }
        fragment.navigateWithAd(flag, onNextAction)
    }
}
