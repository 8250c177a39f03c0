/*
 * Starts an interstitial request for the unit's slot id and suspends until
 * InterstitialLoadCallback, built with variant 1, resumes the continuation. Cancellation runs
 * InterstitialLoadCancelHandler with the same variant.
 */
package app.ads7

import android.content.Context
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine

class InterstitialRequestLoader(private val unit: InterstitialAdUnit, val context: Context) {
    suspend fun load(): InterstitialAd? = suspendCancellableCoroutine { continuation ->
        val param = unit.slotName + "_request"
        l_2.h0(param)

        // The HTTP timeout is 120000 ms, two minutes. InterstitialReadyCheck's outer timeout can
        // cancel the wait sooner.
        val adRequest = AdRequest.Builder().setHttpTimeoutMillis(120_000).build()
        InterstitialAd.load(context, unit.slotId, adRequest, InterstitialLoadCallback(unit, continuation, context, 1))

        continuation.invokeOnCancellation(InterstitialLoadCancelHandler(unit, continuation, 1))
    }
}
