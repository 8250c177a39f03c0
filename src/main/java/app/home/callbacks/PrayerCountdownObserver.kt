/*
 * Turns the view model's prayer models into a flow and runs a CountdownCollector for each value,
 * and collectLatest cancels the countdown in progress when a new list arrives.
 */
package app.home.callbacks

import androidx.lifecycle.asFlow
import com.example.compass.ui.screen.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PrayerCountdownObserver(
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    // Restarts the countdown whenever new prayer times arrive.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.homeViewModel.prayerModels.asFlow().collectLatest(CountdownCollector(fragment))
    }
}
