/*
 * Shows each ad load result in the activity: invoke hands the AdLoadState to internalShowBannerAd
 * with the activity, its layout inflater, the ad manager, the holder frame and the adType flag.
 */
package app.ads4

import app.ads.state.AdLoadState
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.load.ActivityAdManager
import elrino.aperosg.monetization.util.internalShowBannerAd

class ActivityBannerAdCoroutine(
    private val activity: AppCompatActivity,
    private val adHandler: ActivityAdManager,
    private val bannerHolder: FrameLayout,
    private val adType: Boolean
) {
    suspend operator fun invoke(result: AdLoadState) {
        val inflater = activity.layoutInflater
        internalShowBannerAd(activity, result, inflater, adHandler, bannerHolder, adType)
    }
}
