/*
 * Loads a banner the same way as BannerAdLoader, with two differences. The request sets an HTTP
 * timeout of 120000 ms (two minutes), and a setup exception also marks the slot's state as Failure
 * before resuming with null. The AdView is stored on the slot before loading, the continuation
 * goes to an AdViewListener, and the call stays suspended until that continuation is resumed.
 */
package app.ads7

import android.content.Context
import android.os.Bundle

import revenue.PaidEventListener

import com.facebook.appevents.l_2
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import app.ads.state.AdLoadState

suspend fun BannerAdLoaderHttpTimeout(
    slot: BannerAdUnit,
    context: Context,
    onSuccess: ((Any?, Any?) -> Unit)?,
    onError: ((Any?, Any?) -> Unit)?,
    isCollapsibleLoad: Boolean
): AdView? {
    return suspendCancellableCoroutine { continuation ->
        try {
            l_2.h0(slot.name + "_request")
            val adView = AdView(context)
            slot.adView = adView
            adView.adUnitId = slot.id
            val adSize = with(BannerAdUnit) { slot.computeAdSize(context) }
            adView.adSize = adSize
            adView.adListener = AdViewListener(
                slot,
                continuation,
                adView,
                context,
                onError,
                onSuccess
            )
            l_2.h0(slot.name + "_request")
            val adRequest =
                with(AdRequest.Builder()) {
                    if(slot.adaptive && !isCollapsibleLoad){
                        val extras = Bundle()
                        extras.putString("collapsible", "bottom")
                        addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    }
                    // Applied to every request from this loader, whether or not collapsible extras
                    // were added.
                    setHttpTimeoutMillis(120000)
                    build()
                }

            adView.setOnPaidEventListener(PaidEventListener(adView, context))
            adView.loadAd(adRequest)
            continuation.invokeOnCancellation(BannerLoadCancelHandler(slot, continuation, 1))

        } catch (e: Exception) {
            e.printStackTrace()
            // Set before the resume, so a caller woken by the null result already sees Failure.
            slot.stateMutable.value = AdLoadState.Failure
            if (continuation.isActive) continuation.resume(null)
        }
    }
}
