/*
 * Ticks a countdown banner once a second toward an epoch-second end time. It waits one second
 * before the first update, clamps what remains at zero, splits it into days, hours, minutes and
 * seconds, and pushes it to HomeFragment.updateCountdown. The last update shows zero before it
 * returns.
 */
package app.home.callbacks

import com.example.compass.ui.screen.home.HomeFragment
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import model.BannerSize

class CountdownTicker(
    private val endTime: Long,
    private val startTime: Long,
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // This difference only decides whether ticking starts. The shown time is measured against
        // endTime below.
        val remaining = endTime - startTime
        if (remaining <= 0L) {
            return
        }
        delay(1000L)

        do {
            val epochSecond = Instant.now().epochSecond
            val totalSeconds: Long =
                maxOf(0L, endTime - epochSecond)
            val days = totalSeconds / 86400
            val hours = totalSeconds % 86400 / 3600
            val minutes = totalSeconds % 3600 / 60
            val seconds = totalSeconds % 60
            HomeFragment.updateCountdown(fragment, BannerSize(days, hours, minutes, seconds, totalSeconds))
            if (totalSeconds <= 0L) {
                return
            }
            delay(1000L)
        } while (true)
    }
}
