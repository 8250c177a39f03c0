/*
 * Shows each ad load result in a fragment by passing the host activity, the fragment's inflater,
 * the ad manager, the holder and adType to internalShowBannerAd.
 */
package app.ads4

import app.ads.state.AdLoadState
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ads.load.ActivityAdManager
import elrino.aperosg.monetization.util.internalShowBannerAd

class FragmentBannerAdCoroutine(
    private val fragment: Fragment,
    private val adHandler: ActivityAdManager,
    private val bannerHolder: FrameLayout,
    private val adType: Boolean
) {
    suspend operator fun invoke(result: AdLoadState) {
        // requireActivity throws IllegalStateException when the fragment is detached.
        val activity = fragment.requireActivity()
        val inflater = fragment.layoutInflater
        internalShowBannerAd(activity, result, inflater, adHandler, bannerHolder, adType)
    }
}
