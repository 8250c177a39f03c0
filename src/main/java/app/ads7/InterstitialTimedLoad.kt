/*
 * Loads an interstitial through InterstitialLoader within an overall deadline and records the
 * outcome on the shared unit.
 */
package app.ads7

import app.ads.state.AdLoadState
import android.content.Context
import kotlinx.coroutines.withTimeoutOrNull

class InterstitialTimedLoad(
    private val timeoutMillis: Long,
    private val unit: InterstitialAdUnit,
    val context: Context
) {
    suspend fun load(): Boolean {
        // A timeout and a null ad both come back as null here, so both end as Failure.
        val result = withTimeoutOrNull(timeoutMillis) {
            InterstitialLoader(unit, context).load()
        }

        return if (result != null) {
            unit.interstitial = result
            // The load time is stored together with the ad, so later code can judge its age.
            unit.loadedAt = System.currentTimeMillis()
            unit.stateMutable.value = AdLoadState.Ready
            true
        } else {
            unit.stateMutable.value = AdLoadState.Failure
            false
        }
    }
}
