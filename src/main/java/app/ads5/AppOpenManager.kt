package app.ads5

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.util.Log
import app.ads.load.AdGate
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The app-open (resume) ad: loaded when the app starts and shown when it comes back to the
 * foreground, unless it is off (enabled false: premium, a full-screen ad is showing, an outside
 * screen was opened on purpose) or the activity is one of disableAppResumeWithActivity's.
 */
class AppOpenManager private constructor() {

    var application: Application? = null
    @JvmField var activity: Activity? = null
    @JvmField var adUnitId: String = "ca-app-pub-0000000000000000/0000000010"
    @JvmField var loadingDialog: Dialog? = null
    @JvmField var isLoadingAd = false
    @JvmField var resumeAd: AppOpenAd? = null
    @JvmField var splashAd: AppOpenAd? = null
    @JvmField var mediumAd: AppOpenAd? = null
    @JvmField var normalAd: AppOpenAd? = null
    @JvmField var highFloorAd: AppOpenAd? = null
    @JvmField var resumeLoadTime = 0L
    @JvmField var splashLoadTime = 0L

    /** The resume ad may show (set off for premium users and while other screens own the display). */
    var enabled = false
        @JvmName("getEnabledFlag") get
        @JvmName("setEnabledFlag") set
    var isAdEnabled: Boolean by ::enabled
    var isEnabled: Boolean by ::enabled
    var shouldShowAd: Boolean by ::enabled
    var showOnResume: Boolean by ::enabled
    var isAppResumeEnabled: Boolean by ::enabled
    var canShowAd: Boolean by ::enabled
    var suppressed: Boolean by ::enabled

    /** One resume is skipped after the app itself opened an outside screen (share, store, settings). */
    var skipNextResume = false
    var isAppResumeDisabled: Boolean by ::skipNextResume
    var externalScreenOpened: Boolean by ::skipNextResume

    var isInterstitialShowing = false
    var adShowing: Boolean by ::isInterstitialShowing
    var clicked = false
    var adClicked: Boolean by ::clicked

    /** Activities on which no resume ad shows (the SDK's list, filled by CompassApplication). */
    val q: MutableList<Class<*>> get() = q5.k_2.e().q

    fun disableAppResumeWithActivity(activityClass: Class<*>) {
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + activityClass.name)
        if (!q.contains(activityClass)) q.add(activityClass)
    }

    fun enableAppResumeWithActivity(activityClass: Class<*>) {
        q.remove(activityClass)
    }

    fun isAdAvailable(): Boolean = resumeAd != null && System.currentTimeMillis() - resumeLoadTime < 14_400_000L

    fun loadAd() = fetchAd(false)

    /** Requests an app-open ad (no request for premium users or while one is loading). */
    fun fetchAd(isSplash: Boolean) {
        val context: Context = application ?: activity ?: return
        if (isLoadingAd || !AdGate.adsAllowed() || (!isSplash && isAdAvailable())) return
        isLoadingAd = true
        AppOpenAd.load(context, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                isLoadingAd = false
                if (isSplash) { splashAd = ad; splashLoadTime = System.currentTimeMillis() }
                else { resumeAd = ad; resumeLoadTime = System.currentTimeMillis() }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoadingAd = false
                Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: " + loadAdError.message)
            }
        })
    }

    /** Called when an activity comes to the foreground: shows the resume ad if it may. */
    fun showAdIfAvailable(activity: Activity) {
        this.activity = activity
        if (skipNextResume) { skipNextResume = false; return }
        if (!enabled || isShowingAd || isInterstitialShowing || !AdGate.adsAllowed() || q.contains(activity.javaClass)) return
        val ad = resumeAd
        if (ad == null || !isAdAvailable()) { fetchAd(false); return }
        resumeAd = null
        isShowingAd = true
        ad.fullScreenContentCallback = object : com.google.android.gms.ads.FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() { isShowingAd = false; fetchAd(false) }
            override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) { isShowingAd = false; fetchAd(false) }
        }
        ad.show(activity)
    }

    companion object {
        @JvmField
        var isShowingAd = false
        private val INSTANCE by lazy { AppOpenManager() }

        @JvmStatic
        fun getInstance(): AppOpenManager = INSTANCE

        @JvmStatic
        fun instance(): AppOpenManager = INSTANCE
    }
}
