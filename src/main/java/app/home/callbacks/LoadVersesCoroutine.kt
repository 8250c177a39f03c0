/*
 * Rotates the compass views on the main thread, then looks up labels near the angle from adLoader
 * on the caller's dispatcher, then applies them on main; raw is null when adLoader is null.
 */
package app.home.callbacks

import com.example.compass.ui.screen.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadVersesCoroutine(
    val fragment: HomeFragment,
    val angle: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        withContext(
            Dispatchers.Main,
            CompassRotationCoroutine(fragment, angle)
        )
        var raw = fragment.adLoader?.findNearestValueLabels(angle)
        withContext(
            Dispatchers.Main,
            ApplyVersesCoroutine(raw, fragment)
        )
    }
}
