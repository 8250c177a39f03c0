/*
 * Picks one countdown unit, chosen by index, out of the shared remaining-milliseconds state.
 */
package app.countdown

import androidx.compose.runtime.MutableLongState

internal class CountdownPart(
    private val index: Int,
    private val remainingTime: MutableLongState
) : () -> Int {
    override fun invoke(): Int {
        val value = remainingTime.longValue
        return when (index) {
            // For 90,061,000 ms this gives 1 day, 25 % 24 = 1 hour and 1501 % 60 = 1 minute.
            // Indices 3–5 repeat these, and other indices give seconds.
            0 -> (value / 86400000).toInt()
            1 -> (value / 3600000).toInt() % 24
            2 -> (value / 60000).toInt() % 60
            3 -> (value / 86400000).toInt()
            4 -> (value / 3600000).toInt() % 24
            5 -> (value / 60000).toInt() % 60
            else -> (value / 1000).toInt() % 60
        }
    }
}
