/*
 * Handles native ad events for one NativeAdUnit. Each click, failed load and impression is logged,
 * and slotName with a suffix is passed to l_2.h0. Clicks and impressions call the caller's
 * callbacks with (slotId, slotName). A failed load resumes the pending continuation with null, and
 * an impression sets the unit's state to Shown.
 */
package app.ads7

import app.ads.state.AdLoadState
import android.content.Context
import android.util.Log
import app.ads5.AppOpenManager
import com.facebook.appevents.i_2
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class NativeAdListener(private val adUnit: NativeAdUnit, private val continuation: CancellableContinuation<NativeAd?>, private val onImpression: (String, String) -> Unit, private val context: Context, private val onClick: (String, String) -> Unit, private val variant: Int) : AdListener() {
    override fun onAdClicked() {
        val msg = "onAdClicked: " + adUnit.slotName + " " + adUnit.slotId
        Log.d("NativeAdUnit", msg)

        val param = adUnit.slotName + "_click"
        l_2.h0(param)
        // The shared AppOpenManager instance is flagged as clicked before the click callbacks run.
        AppOpenManager.instance().clicked = true

        i_2.g0(context, adUnit.slotId)
        onClick.invoke(adUnit.slotId, adUnit.slotName)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        val msg = "onAdFailedToLoad: " + adUnit.slotName + " " + adUnit.slotId + ": " + error.message
        Log.e("NativeAdUnit", msg)

        val firebaseEventName = adUnit.slotName + "_failed"
        l_2.h0(firebaseEventName)

        // Resuming an already resumed continuation throws. This guard also skips the state change
        // once a timeout has cancelled the wait.
        if (continuation.isActive) {
            // only the non-zero variant reports the failure state
            if (variant != 0) {
                adUnit.stateMutable.value = AdLoadState.Failure
            }
            continuation.resume(null)
        }
    }

    override fun onAdImpression() {
        val msg = "onAdImpression: " + adUnit.slotName + " " + adUnit.slotId
        Log.d("NativeAdUnit", msg)

        val param = adUnit.slotName + "_view"
        l_2.h0(param)

        onImpression.invoke(adUnit.slotId, adUnit.slotName)

        // Shown is set on every impression, whatever the variant.
        adUnit.stateMutable.value = AdLoadState.Shown
    }
}
