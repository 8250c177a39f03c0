/*
 * Runs InterstitialRequestLoader under a deadline and returns true only when a non-null ad arrives
 * within timeoutMillis. The ad itself is discarded.
 */
package app.ads7

import android.content.Context
import kotlinx.coroutines.withTimeoutOrNull

class InterstitialReadyCheck(
    private val timeoutMillis: Long,
    private val unit: InterstitialAdUnit,
    val context: Context
) {
    suspend fun check(): Boolean {
        val result = withTimeoutOrNull(timeoutMillis) {
            InterstitialRequestLoader(unit, context).load()
        }

        return result != null
    }
}
