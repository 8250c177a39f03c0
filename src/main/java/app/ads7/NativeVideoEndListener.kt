/*
 * When a native ad's video finishes, loads ads again for the given NativeAdGroup, using the ad
 * view's context.
 */
package app.ads7

import app.ads.load.NativeAdGroup
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAdView

class NativeVideoEndListener(private val adUnit: NativeAdGroup, private val adView: NativeAdView) : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        NativeAdGroup.loadAds(adUnit, adView.context)
    }
}
