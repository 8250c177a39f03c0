/*
 * Loads one banner for a BannerAdUnit as a suspending call. It creates an AdView, stores it on the
 * slot before loading, sets its unit id and computed size, hands the continuation to an
 * AdViewListener, attaches a PaidEventListener and calls loadAd. The call returns only once the
 * continuation is resumed; here that happens directly only when setup throws, which yields null.
 */
package app.ads7

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.l_2
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import revenue.PaidEventListener

suspend fun BannerAdLoader(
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
                onError,
                context,
                onSuccess
            )
            l_2.h0(slot.name + "_request")
            val adRequest =
                with(AdRequest.Builder()) {
                    // Collapsible extras are added only when the slot is adaptive and
                    // isCollapsibleLoad is false; otherwise the request carries no network extras.
                    if(slot.adaptive && !isCollapsibleLoad){
                        val extras = Bundle()
                        extras.putString("collapsible", "bottom")
                        addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    }
                    build()
                }
            adView.setOnPaidEventListener(PaidEventListener(adView, context))
            adView.loadAd(adRequest)
            continuation.invokeOnCancellation(BannerLoadCancelHandler(slot, continuation, 0))

        } catch (e: Exception) {
            e.printStackTrace()
            // The isActive check skips resuming a continuation that has already completed or been
            // cancelled.
            if (continuation.isActive) continuation.resume(null)
        }
    }
}
