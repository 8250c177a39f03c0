/*
 * Gets labels for a sensor reading from the fragment's qibla calculator, then posts them to
 * updateLabels on the main dispatcher if the activity still exists and is not finishing. If there
 * is no calculator, updateLabels receives null.
 */
package app.compass.handlers

import com.example.compass.ui.screen.compass.CompassFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompassDataLoader(
    private val fragment: CompassFragment,
    private val reading: Float
) {
    suspend fun invoke() {
        val data = fragment.qiblaCalculator?.findNearestValueLabels(reading)
        val activity = fragment.activity
        if (activity != null && !activity.isFinishing) {
            withContext(Dispatchers.Main) { fragment.updateLabels(data) }
        }
    }
}
