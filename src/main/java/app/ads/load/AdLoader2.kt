package app.ads.load

import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads.state.AdLoadState
import app.ads5.AppOpenManager
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * A group of interstitial units (id to event name), tried in order until one fills. Each unit has
 * an enabled flag (d). Premium users and disabled units get no request; a loaded ad is kept four hours.
 */
open class AdLoader2(
    ids: Array<Pair<String, String>>,
    val name: String,
    val loadMechanism: LoadMechanism = LoadMechanism.LoadAdTimeout,
) {
    class Unit(val id: String, val name: String) {
        var enabled = true
        var ad: InterstitialAd? = null
        var loadedAt = 0L
    }

    val units = ids.map { Unit(it.first, it.second) }
    val stateFlow = kotlinx.coroutines.flow.MutableStateFlow(AdLoadState.None)

    constructor(id: String, name: String) : this(arrayOf(id to name), name)

    /** Sets the enabled flags of the units, in order. */
    fun d(vararg enabled: Boolean) {
        enabled.forEachIndexed { i, on -> units.getOrNull(i)?.enabled = on }
    }

    fun state(): AdLoadState = stateFlow.value
    fun getLoadState(): AdLoadState = stateFlow.value

    fun isEnabled(): Boolean = units.any { it.enabled } && AdGate.adsAllowed()

    private fun readyUnit(): Unit? = units.firstOrNull {
        it.ad != null && System.currentTimeMillis() - it.loadedAt < 14_400_000L
    }

    fun isReady(): Boolean = isEnabled() && readyUnit() != null
    fun isAvailable(): Boolean = isReady()
    fun isLoaded(): Boolean = isReady()
    fun isAdEnabled(): Boolean = isReady()
    fun canShowInterstitial(): Boolean = isReady()

    /** Requests the first enabled unit; on no-fill the next one, until one fills or all failed. */
    @JvmOverloads
    fun load(context: Context, timeoutMillis: Long = 30_000L) {
        if (!isEnabled()) {
            stateFlow.value = AdLoadState.Failure
            Log.d("AdLoader2", "load: $name is disabled")
            return
        }
        if (stateFlow.value == AdLoadState.Loading || readyUnit() != null) return
        stateFlow.value = AdLoadState.Loading
        loadFrom(context.applicationContext ?: context, 0)
    }

    private fun loadFrom(context: Context, index: Int) {
        val unit = units.drop(index).firstOrNull { it.enabled }
        if (unit == null) {
            stateFlow.value = AdLoadState.Failure
            return
        }
        val next = units.indexOf(unit) + 1
        l_2.h0(unit.name + "_request")
        InterstitialAd.load(context, unit.id, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                unit.ad = ad
                unit.loadedAt = System.currentTimeMillis()
                stateFlow.value = AdLoadState.Ready
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("AdLoader2", "onAdFailedToLoad: ${unit.name} ${error.message}")
                l_2.h0(unit.name + "_failed")
                loadFrom(context, next)
            }
        })
    }

    fun loadAd(context: Context) = load(context)
    fun loadAds(context: Context) = load(context)
    fun prepare(activity: Activity) = load(activity)
    fun onScreenStart(context: Context) = load(context)
    fun startInterstitialTimer(activity: Activity, millis: Long) = load(activity, millis)
    fun startAdTimer(activity: Activity, millis: Long) = load(activity, millis)

    /**
     * Shows the ready ad; each way it ends calls back (dismissed, failed). Without a ready ad,
     * onFailed runs at once, so callers go on (e.g. pop back).
     */
    @JvmOverloads
    fun show(activity: Activity, onDismiss: () -> kotlin.Unit = {}, onFailed: () -> kotlin.Unit = {}, onShown: () -> kotlin.Unit = {}) {
        val unit = readyUnit()
        val ad = unit?.ad
        if (!isEnabled() || unit == null || ad == null) {
            onFailed()
            return
        }
        unit.ad = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                AppOpenManager.getInstance().isInterstitialShowing = true
                stateFlow.value = AdLoadState.Shown
                onShown()
            }

            override fun onAdClicked() {
                l_2.h0(unit.name + "_click")
                AppOpenManager.getInstance().clicked = true
            }

            override fun onAdDismissedFullScreenContent() {
                AppOpenManager.getInstance().isInterstitialShowing = false
                stateFlow.value = AdLoadState.None
                onDismiss()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AppOpenManager.getInstance().isInterstitialShowing = false
                stateFlow.value = AdLoadState.Failure
                onFailed()
            }
        }
        l_2.h0(unit.name + "_view")
        ad.show(activity)
    }

    @JvmOverloads
    fun showAd(activity: Activity, onDismiss: () -> kotlin.Unit = {}, onFailed: () -> kotlin.Unit = {}, onShown: () -> kotlin.Unit = {}) =
        show(activity, onDismiss, onFailed, onShown)

    /** Interstitials shown from this group; after each, a non-zero cooldownMillis holds isCoolingDown until it passes. */
    var showCount = 0
    var cooldownMillis = 0L
    val isCoolingDown = kotlinx.coroutines.flow.MutableStateFlow(false)
    val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
}

/** The interstitial on back: shown when ready, else onFailed at once. avoidClick gives the size of the guarded close area. */
fun AdLoader2.showInterstitialAd(
    activity: Activity,
    onDismiss: () -> kotlin.Unit,
    avoidClick: () -> Pair<Int, Int> = { Pair(0, 0) },
    onFailed: () -> kotlin.Unit,
) = show(activity, onDismiss, onFailed)
