package app.ads.load

import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads.state.AdLoadState
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ads of an activity screen: its banner (bannerState; the view from createBannerView once
 * loaded) and, inherited, its interstitial group. No-fill leaves the banner Failure, so its slot hides.
 */
open class ActivityAdManager(
    interIds: Array<Pair<String, String>>,
    name: String,
    val bannerId: String,
    val bannerName: String = "banner_$name",
) : AdLoader2(interIds, name) {

    val bannerState = MutableStateFlow(AdLoadState.None)
    var onSuccess: (Any?, Any?) -> kotlin.Unit = { _, _ -> }
    var onError: (Any?, Any?) -> kotlin.Unit = { _, _ -> }
    val delayMillis = 0L
    private var bannerView: AdView? = null

    fun loadBannerAd(activity: Activity) {
        if (!AdGate.adsAllowed()) {
            bannerState.value = AdLoadState.Failure
            return
        }
        if (bannerState.value == AdLoadState.Loading || bannerView != null) return
        bannerState.value = AdLoadState.Loading
        val view = AdView(activity)
        view.adUnitId = bannerId
        view.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
            (activity.resources.displayMetrics.widthPixels / activity.resources.displayMetrics.density).toInt()))
        view.adListener = object : AdListener() {
            override fun onAdLoaded() {
                bannerView = view
                bannerState.value = AdLoadState.Ready
                onSuccess(bannerId, bannerName)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("ActivityAdManager", "banner $bannerName: ${error.message}")
                l_2.h0(bannerName + "_failed")
                bannerState.value = AdLoadState.Failure
                onError(bannerId, bannerName)
            }
        }
        l_2.h0(bannerName + "_request")
        view.loadAd(AdRequest.Builder().build())
    }

    /** The loaded banner view, or null while there is none. */
    fun createBannerView(activity: Activity, keepExisting: Boolean): AdView? = bannerView

    fun showAdIfAvailable(context: Context) {
        if (context is Activity) loadBannerAd(context)
    }

    fun onActivityStart(context: Context) = showAdIfAvailable(context)
    fun attachTo(activity: Activity) = loadBannerAd(activity)
    /** The banner's load state, as the banner containers collect it. */
    val flow: kotlinx.coroutines.flow.StateFlow<AdLoadState> get() = bannerState

    fun clearBanner() {
        bannerView?.destroy()
        bannerView = null
        bannerState.value = AdLoadState.None
    }

    companion object {
        /** The shared manager of the activity screens (AdManagerProvider's). */
        @JvmStatic
        fun get(): ActivityAdManager = ads.AdManagerProvider.activityAdManager()

        @JvmField
        val adManagerLazy: Lazy<ActivityAdManager> = lazy { ads.AdManagerProvider.activityAdManager() }

        @JvmStatic
        fun loadAd(manager: ActivityAdManager, activity: Activity, force: Boolean, mask: Int) = manager.loadBannerAd(activity)

        @JvmStatic
        fun loadAds(manager: ActivityAdManager, activity: Activity, force: Boolean, mask: Int) = manager.loadBannerAd(activity)

        @JvmStatic
        fun load(manager: ActivityAdManager, activity: Activity, force: Boolean, mask: Int) = manager.loadBannerAd(activity)

        @JvmStatic
        fun onActivityStart(manager: ActivityAdManager, activity: Activity, force: Boolean, mask: Int) = manager.loadBannerAd(activity)

        @JvmStatic
        fun onActivityStarted(manager: ActivityAdManager, activity: Activity, force: Boolean, mask: Int) = manager.loadBannerAd(activity)

        @JvmStatic
        fun show(manager: ActivityAdManager, activity: Activity, force: Boolean, mask: Int) = manager.loadBannerAd(activity)

        @JvmStatic
        fun showAd(manager: ActivityAdManager, activity: Activity, force: Boolean, mask: Int) = manager.loadBannerAd(activity)

        @JvmStatic
        fun clearAll(manager: ActivityAdManager) = manager.clearBanner()
    }
}
