/*
 * Turns the callback-based InterstitialAd.load into a suspend call. It suspends until
 * InterstitialLoadCallback, built with variant 0, resumes the continuation. Cancellation, such as
 * InterstitialTimedLoad's timeout, runs InterstitialLoadCancelHandler.
 */
package app.ads7

import android.content.Context
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine

class InterstitialLoader(private val unit: InterstitialAdUnit, val context: Context) {
    suspend fun load(): InterstitialAd? = suspendCancellableCoroutine { continuation ->
        val param = unit.slotName + "_request"
        l_2.h0(param)

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, unit.slotId, adRequest, InterstitialLoadCallback(unit, continuation, context, 0))
        continuation.invokeOnCancellation(InterstitialLoadCancelHandler(unit, continuation, 0))
    }
}
