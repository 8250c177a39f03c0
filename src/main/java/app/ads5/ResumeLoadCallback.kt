/*
 * Handles the normal app-open ad load for AppOpenManager. A loaded ad is stored as resumeAd or, in
 * splash mode, as splashAd, together with a paid-event listener and its load timestamp. A
 * track_ad_matched_request event is then sent to Firebase Analytics. Failures clear the loading
 * flag and are reported via AdSdk under the manager's adUnitId.
 */
package app.ads5

import android.os.Bundle
import android.util.Log
import app.ads3.AdFormat
import app.sdk.AdSdk
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date

internal class ResumeLoadCallback(@JvmField val manager: AppOpenManager, private val isSplash: Boolean) :
    AppOpenAd.AppOpenAdLoadCallback() {
    val TAG = "AppOpenManager"

    override fun onAdLoaded(ad: AppOpenAd) {
        // isLoadingAd is reset here and in onAdFailedToLoad, so it is false once either callback
        // has run.
        manager.isLoadingAd = false
        Log.d(TAG, "onAdLoaded: ads Open Resume Normal " + ad.getAdUnitId())
        if (!isSplash) {
            manager.resumeAd = ad
            // Resume ads get listener value 0 and splash ads get 1, and both branches record the
            // load time in milliseconds from Date.
            ad.setOnPaidEventListener(AppOpenPaidEventListener(this, ad, 0))
            manager.resumeLoadTime = Date().getTime()
        } else {
            manager.splashAd = ad;
            ad.setOnPaidEventListener(AppOpenPaidEventListener(this, ad, 1))
            manager.splashLoadTime = Date().getTime()
        }
        // Report the matched ad request to analytics
        val context = manager.application
        val adUnitId = ad.getAdUnitId()
        val adType = AdFormat.APP_OPEN
        val responseInfo: ResponseInfo? = ad.getResponseInfo()
        val bundle = Bundle()
        bundle.putString("ad_platform", "Admob")
        bundle.putString("adunitid", adUnitId)
        // The !! throws a NullPointerException if the manager has no application set, before any
        // event is logged.
        bundle.putBoolean("network_status", AppUtils.isNetworkAvailable(context!!))
        bundle.putString("ad_format", adType.toString())
        // Only when the response names a loaded adapter is ad_source added to the bundle;
        // otherwise the event carries just the platform, unit id, network status and format.
        if (responseInfo != null && responseInfo.getLoadedAdapterResponseInfo() != null) {
            val message = String.format(
                "trackAdMatchedRequest adPlatform:%s  - adUnitId: %s  -  adType: %s  -  adSourceUnitId:   -  adSource: %s",
                "Admob",
                AppUtils.formatAdUnitId(adUnitId),
                adType.toString(),
                responseInfo.getLoadedAdapterResponseInfo()!!.getAdSourceName()
            )
            Log.i("ElrinoLogEventManager", message)
            bundle.putString("ad_source", responseInfo.getLoadedAdapterResponseInfo()!!.getAdSourceName())
            bundle.putString("ad_source_unit_id", null)
        } else {
            val message = String.format(
                "trackAdMatchedRequest adPlatform:%s  - adUnitId: %s  -  adType: %s  - responseInfo is null",
                "Admob",
                AppUtils.formatAdUnitId(adUnitId),
                adType.toString()
            )
            Log.i("ElrinoLogEventManager", message)
        }
        FirebaseAnalytics.getInstance(context).logEvent("track_ad_matched_request", bundle)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.isLoadingAd = false
        Log.d(TAG, "onAppOpenAdFailedToLoad: isSplash" + isSplash + " message " + loadAdError.getMessage())
        AdSdk.logAdLoadFailed(AdFormat.APP_OPEN, manager.adUnitId, loadAdError.getMessage())
    }
}
