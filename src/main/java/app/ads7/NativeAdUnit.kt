/*
 * Loads a Google Mobile Ads native ad into an AdSlot and publishes each step through stateMutable
 * as Loading, then Ready or Failure. Both load methods apply the same gates, then wrap the
 * callback-based AdLoader in suspendCancellableCoroutine inside withTimeoutOrNull. The
 * continuation is shared with NativeAdLoadedListener, NativeAdListener and
 * NativeLoadCancelHandler, which each get a mode flag of 0 or 1. A non-null result is stored in
 * adView with a loadedAt timestamp, and needsReload() decides whether a request is made at all.
 */
package app.ads7

import android.content.Context
import android.util.Log
import app.ads.config.AdConfigHolder
import app.ads.state.AdLoadState
import app.ads5.AppUtils
import app.network.NetworkState
import app.ads.listener.NativeAdLoadedListener
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * preferPortrait chooses both the requested media aspect ratio and whether video starts with
 * sound.
 */
class NativeAdUnit(
    id: String, name: String, val preferPortrait: Boolean
) : AdSlot<NativeAd?>(id, name) {

    /**
     * Returns true when an ad is available afterwards, either freshly loaded or not needing a
     * reload, and false on a failed gate, a timeout or a null result; timeoutMillis bounds the
     * whole wait, and onImpression and onClick are passed only to NativeAdListener.
     */
    suspend fun loadAd(
        context: Context, timeoutMillis: Long, onImpression: (String, String) -> Unit, onClick: (String, String) -> Unit
    ): Boolean {
        Log.d("NativeAdUnit", "loadAd: $slotName $slotId")

        // Any of these three gates ends the call with Failure before the network is checked.
        if (!isLoaded() || !AppUtils.isAdsAllowed(context) || AdConfigHolder.getInstance().adsRemoved) {
            stateMutable.value = AdLoadState.Failure
            Log.d("NativeAdUnit", "loadAd: $slotName $slotId is disabled")
            return false
        }

        if (!NetworkState.isConnected()) {
            stateMutable.value = AdLoadState.Failure
            Log.d("NativeAdUnit", "loadAd: $slotName $slotId no internet")
            return false
        }

        // A slot that doesn't need reloading keeps its current ad and state and reports success
        // without sending a request.
        if (!needsReload()) {
            Log.d("NativeAdUnit", "loadAd: $slotName $slotId doesn't need to be loaded")
            return true
        }
        Log.d("NativeAdUnit", "loadAd: $slotName $slotId loading")
        stateMutable.value = AdLoadState.Loading
        // The result is null either when timeoutMillis elapses, which cancels the inner coroutine
        // and runs the cancel handler, or when the continuation is resumed with null; both cases
        // are handled alike below.
        val ad = withTimeoutOrNull(timeoutMillis) {
            return@withTimeoutOrNull suspendCancellableCoroutine<NativeAd?> { cont ->
                val request = AdRequest.Builder().build()

                val videoOptions =
                    VideoOptions.Builder().setStartMuted(!preferPortrait).build()
                // 3 = portrait media, 1 = any aspect ratio
                val options = NativeAdOptions.Builder().setVideoOptions(videoOptions)
                    .setMediaAspectRatio(if (preferPortrait) 3 else 1).build()
                // The same continuation goes to both listeners; the mode passed here is 0, against
                // 1 in loadAdWithTimeout.
                val adloader = AdLoader.Builder(context, slotId)
                    .forNativeAd(NativeAdLoadedListener(this@NativeAdUnit, cont, context))
                    .withAdListener(NativeAdListener(this@NativeAdUnit, cont, onImpression, context, onClick, 0))
                    .withNativeAdOptions(options).build()
                // Called before the request with the slot name plus "_request", so a slot named
                // "home" gives "home_request".
                l_2.h0("${slotName}_request")
                adloader.loadAd(request)
                // Registered right after loadAd, so a timeout cancellation reaches
                // NativeLoadCancelHandler with this continuation and mode 0.
                cont.invokeOnCancellation(NativeLoadCancelHandler(this@NativeAdUnit, cont, 0))
            }
        }
        if (ad != null) {
            adView = ad
            loadedAt = System.currentTimeMillis()
            stateMutable.value = AdLoadState.Ready
            return true
        } else {
            // A timeout and a null result both end in Failure here, whereas loadAdWithTimeout
            // leaves state to its listeners.
            stateMutable.value = AdLoadState.Failure
            return false
        }

    }

    /**
     * Same checks as loadAd, but passes 1 to the listeners, which set Failure themselves on a
     * failed or timed-out load; a delivered ad is stored as Ready, as loadAd stores it.
     */
    suspend fun loadAdWithTimeout(
        context: Context, timeoutMillis: Long, onImpression: (String, String) -> Unit, onClick: (String, String) -> Unit
    ): Boolean {
        Log.d("NativeAdUnit", "loadAdTimeOut: $slotName $slotId")

        if (!isLoaded() || !AppUtils.isAdsAllowed(context) || AdConfigHolder.getInstance().adsRemoved) {
            stateMutable.value = AdLoadState.Failure
            Log.d("NativeAdUnit", "loadAdTimeOut: $slotName $slotId is disabled")
            return false
        }

        if (!NetworkState.isConnected()) {
            stateMutable.value = AdLoadState.Failure
            Log.d("NativeAdUnit", "loadAdTimeOut: $slotName $slotId no internet")
            return false
        }

        if (!needsReload()) {
            Log.d("NativeAdUnit", "loadAdTimeOut: $slotName $slotId doesn't need to be loaded")
            return true
        }
        Log.d("NativeAdUnit", "loadAdTimeOut: $slotName $slotId loading")
        stateMutable.value = AdLoadState.Loading
        val ad = withTimeoutOrNull(timeoutMillis) {
            return@withTimeoutOrNull suspendCancellableCoroutine<NativeAd?> { cont ->
                val request =
                    AdRequest.Builder().setHttpTimeoutMillis(120000).build()

                val videoOptions =
                    VideoOptions.Builder().setStartMuted(!preferPortrait).build()
                // 3 = portrait media, 1 = any aspect ratio
                val options = NativeAdOptions.Builder().setVideoOptions(videoOptions)
                    .setMediaAspectRatio(if (preferPortrait) 3 else 1).build()
                val adloader = AdLoader.Builder(context, slotId)
                    .forNativeAd(NativeAdLoadedListener(this@NativeAdUnit, cont, context))
                    .withAdListener(NativeAdListener(this@NativeAdUnit, cont, onImpression, context, onClick, 1))
                    .withNativeAdOptions(options).build()
                l_2.h0("${slotName}_request")
                adloader.loadAd(request)
                cont.invokeOnCancellation(NativeLoadCancelHandler(this@NativeAdUnit, cont, 1))
            }
        }
        // Only a non-null ad changes state here; on null this method leaves state as it stands
        // after Loading.
        if (ad != null) {
            adView = ad
            loadedAt = System.currentTimeMillis()
            stateMutable.value = AdLoadState.Ready
        }
        return ad != null
    }
}
