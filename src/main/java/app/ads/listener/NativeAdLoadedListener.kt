package app.ads.listener

import android.content.Context
import android.util.Log
import app.ads3.AdFormat
import app.ads7.NativeAdUnit
import com.facebook.appevents.i_2
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CancellableContinuation

/**
 * A native unit's load listener (payload: the load's continuation, resumed with the ad) and,
 * once loaded, the ad's paid-event listener (payload: the ad).
 */
class NativeAdLoadedListener(
    private val unit: NativeAdUnit,
    private val payload: Any,
    private val context: Context,
) : NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        Log.d("NativeAdUnit", "onAdLoaded: ${unit.slotName} ${unit.slotId}")
        l_2.h0("${unit.slotName}_loaded")
        nativeAd.setOnPaidEventListener(NativeAdLoadedListener(unit, nativeAd, context))
        @Suppress("UNCHECKED_CAST")
        val cont = payload as CancellableContinuation<NativeAd?>
        if (cont.isActive) cont.resumeWith(Result.success(nativeAd))
    }

    override fun onPaidEvent(adValue: AdValue) {
        Log.d("NativeAdUnit", "OnPaidEvent ${unit.slotName} ${unit.slotId}: ${adValue.valueMicros}")
        val ad = payload as NativeAd
        i_2.i0(context, adValue, unit.slotId, ad.responseInfo, AdFormat.NATIVE)
    }
}
