/*
 * Runs one load attempt on a single interstitial unit and ignores whether it succeeded.
 */
package app.ads.load

import android.content.Context
import app.ads7.InterstitialAdUnit

class InterstitialLoadOnce(
    private val interstitial: InterstitialAdUnit,
    private val context: Context,
    private val timeout: Long,
) {
    suspend fun run() {
        interstitial.loadAd(context, timeout)
    }
}
