/*
 * Tries the loader's interstitial units in order, returning once one's loadAd succeeds and waiting
 * loadDelayMillis after each failure; an empty array returns immediately.
 */
package app.ads.load

import android.content.Context
import kotlinx.coroutines.delay

class InterstitialLoadLoop(
    private val loader: AdLoader2,
    private val context: Context,
    private val timeout: Long,
) {
    suspend fun run() {
        val interstitials = loader.interstitials
        for (i in interstitials.indices) {
            val interstitial = interstitials[i]
            val ok = interstitial.loadAd(context, timeout)
            if (ok) return
            delay(loader.loadDelayMillis)
        }
    }
}
