package app.ads7

import android.content.Context
import android.util.Log
import app.ads.state.AdLoadState
import com.facebook.appevents.l_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The callback of one interstitial load: resumes the load's continuation with the ad, or with
 * null on failure. Variant 0 leaves the unit's state to the caller; other variants set Failure.
 */
class InterstitialLoadCallback(
    private val unit: InterstitialAdUnit,
    private val continuation: CancellableContinuation<InterstitialAd?>,
    private val context: Context,
    private val variant: Int,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        Log.d("InterstitialAdUnit", "onAdLoaded: ${unit.slotName} ${unit.slotId}")
        l_2.h0(unit.slotName + "_loaded")
        if (continuation.isActive) continuation.resume(ad)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("InterstitialAdUnit", "onAdFailedToLoad: ${unit.slotName} ${unit.slotId}: ${error.message}")
        l_2.h0(unit.slotName + "_failed")
        if (continuation.isActive) {
            if (variant != 0) unit.stateMutable.value = AdLoadState.Failure
            continuation.resume(null)
        }
    }
}
