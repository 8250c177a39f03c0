package app.ads7

import android.content.Context
import android.util.Log
import app.ads.state.AdLoadState
import app.ads5.AppOpenManager
import com.facebook.appevents.i_2
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The listener of one banner load: resumes the load's continuation with the view when it loads
 * and with null when it fails (the slot then reads Failure); reports clicks and impressions to
 * the unit's callbacks with (unit id, event name).
 */
class AdViewListener(
    private val slot: BannerAdUnit,
    private val continuation: CancellableContinuation<AdView?>,
    private val adView: AdView,
    private val onError: ((Any?, Any?) -> Unit)?,
    private val context: Context,
    private val onSuccess: ((Any?, Any?) -> Unit)?,
) : AdListener() {

    constructor(
        slot: BannerAdUnit,
        continuation: CancellableContinuation<AdView?>,
        adView: AdView,
        context: Context,
        onError: ((Any?, Any?) -> Unit)?,
        onSuccess: ((Any?, Any?) -> Unit)?,
    ) : this(slot, continuation, adView, onError, context, onSuccess)

    override fun onAdLoaded() {
        Log.d("BannerAdUnit", "onAdLoaded: ${slot.slotName} ${slot.slotId}")
        l_2.h0(slot.slotName + "_loaded")
        if (continuation.isActive) continuation.resume(adView)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("BannerAdUnit", "onAdFailedToLoad: ${slot.slotName} ${slot.slotId}: ${error.message}")
        l_2.h0(slot.slotName + "_failed")
        onError?.invoke(slot.slotId, slot.slotName)
        if (continuation.isActive) {
            slot.stateMutable.value = AdLoadState.Failure
            continuation.resume(null)
        }
    }

    override fun onAdClicked() {
        Log.d("BannerAdUnit", "onAdClicked: ${slot.slotName} ${slot.slotId}")
        l_2.h0(slot.slotName + "_click")
        AppOpenManager.instance().clicked = true
        i_2.g0(context, slot.slotId)
    }

    override fun onAdImpression() {
        Log.d("BannerAdUnit", "onAdImpression: ${slot.slotName} ${slot.slotId}")
        l_2.h0(slot.slotName + "_view")
        onSuccess?.invoke(slot.slotId, slot.slotName)
        slot.stateMutable.value = AdLoadState.Shown
    }
}
