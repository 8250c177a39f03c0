/*
 * Receives the result of a high-floor app-open ad load for AppOpenManager. Outside splash mode a
 * loaded ad becomes the manager's highFloorAd, with a paid-event listener and a load timestamp; in
 * splash mode it is only logged. Failures are reported via AdSdk under the manager's high-floor
 * unit id.
 */
package app.ads5

import android.util.Log
import app.ads.PaidEventCallback
import app.ads3.AdFormat
import app.sdk.AdSdk
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

internal class HighFloorLoadCallback(private val manager: AppOpenManager, private val isSplash: Boolean) :
    AppOpenAd.AppOpenAdLoadCallback() {
    val TAG = "AppOpenManager"

    override fun onAdLoaded(ad: AppOpenAd) {
        Log.d(TAG, "onAdLoaded: ads Open Resume High Floor " + ad.getAdUnitId())
        if (!isSplash) {
            manager.highFloorAd = ad
            ad.setOnPaidEventListener(PaidEventCallback(26, this, ad))
            manager.highLoadTime = Date().getTime()
        }
        ad.getAdUnitId()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d(TAG, "onAppOpenAdFailedToLoad: isSplash" +isSplash+ " message " + loadAdError.getMessage())
        AdSdk.logAdLoadFailed(AdFormat.APP_OPEN, manager.highFloorAdUnitId, loadAdError.getMessage())
    }
}
