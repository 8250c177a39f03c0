/*
 * Every second until its coroutine is cancelled, writes into a Compose long state the milliseconds
 * left before a fixed deadline in the current year, clamped at zero once that time has passed.
 */
package app.paywall

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.Calendar

class CountdownEffect(
    private val countdownState: MutableLongState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Deadline: June 7, 23:59:59 of the current year
        val calendar = Calendar.getInstance()
        calendar.set(2, 5)
        calendar.set(5, 7)
        calendar.set(11, 23)
        calendar.set(12, 59)
        calendar.set(13, 59)
        // The millisecond field is not set, so it keeps the current time's value.
        val deadlineMillis = calendar.timeInMillis
        while (true) {
            val remainingMillis = (deadlineMillis - System.currentTimeMillis()).coerceAtLeast(0L)
            countdownState.longValue = remainingMillis
            delay(1000L)
        }
    }
}
