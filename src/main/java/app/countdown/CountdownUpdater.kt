/*
 * Every 20 seconds, writes into the state the milliseconds left until June 7, 23:59:59 of the
 * current year, clamped at zero.
 */
package app.countdown

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay
import java.util.Calendar

internal suspend fun updateCountdown(remainingTime: MutableLongState) {
    val endCalendar = Calendar.getInstance().apply {
        set(Calendar.MONTH, Calendar.JUNE)
        set(Calendar.DAY_OF_MONTH, 7)
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
    }

    val endTimeMillis = endCalendar.timeInMillis

    while (true) {
        val timeLeft = (endTimeMillis - System.currentTimeMillis()).coerceAtLeast(0L)
        remainingTime.longValue = timeLeft
        // Because of this interval, the minute digits can lag the real time by up to 20 seconds.
        delay(20000)
    }
}
