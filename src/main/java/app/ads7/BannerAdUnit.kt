/*
 * Decides whether a banner slot should fetch a new ad, and chooses the ad size to request. loadAd
 * runs several gates in order and writes the result to the shared stateMutable flow. A refusal or
 * a lack of network sets Failure and returns false. When needsReload holds, it sets Loading and
 * returns whatever TimedBannerAdLoader gives on the main dispatcher. Otherwise it returns true
 * without touching state. computeAdSize turns the adaptive flag and BannerSize into an AdSize,
 * using the screen width in density-independent pixels.
 */
package app.ads7

import app.ads.state.AdLoadState
import app.ads.config.AdConfigHolder
import android.content.Context
import android.util.Log
import app.ads5.AppUtils
import app.network.NetworkState
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerAdUnit(
    id: String,
    name: String,
    val adaptive: Boolean,
    val adSize: BannerSize
) : AdSlot<AdView>(id, name) {
    var extra: String? = null
    /** What the last filled view was loaded for (the context's description). */
    var label: String? = null

    suspend fun loadAd(context: Context, timeoutMillis: Long, onSuccess: (Any?, Any?) -> Unit, onError: (Any?, Any?) -> Unit, collapsible: Boolean): Boolean {
            val name = slotName
            val adId = slotId
            Log.d("BannerAdUnit", "loadAd: $name $adId")
            // Any of these three conditions ends the call before the network is checked, and the
            // state is still set to Failure so observers stop waiting.
            return if (!isLoaded() || !AppUtils.isAdAllowed(context) || AdConfigHolder.config().disabled) {
                Log.d("BannerAdUnit", "loadAd: $name $adId is disabled")
                stateMutable.value = AdLoadState.Failure
                false
            } else {
                if (!NetworkState.isConnected()) {
                    stateMutable.value = AdLoadState.Failure
                    Log.d("BannerAdUnit", "loadAd: $name $adId no internet")
                    return false
                }

                // Loading is published before switching threads, so a collector sees Loading until
                // the loader's callbacks replace it.
                if (needsReload()) {
                    Log.d("BannerAdUnit", "loadAd: $name $adId loading")
                    stateMutable.value = AdLoadState.Loading
                    // The withContext block's value is the function's return value, so its Boolean
                    // result decides success for the caller.
                    withContext(Dispatchers.Main) {
                        TimedBannerAdLoader(
                            timeoutMillis,
                            this@BannerAdUnit,
                            context,
                            onSuccess,
                            onError,
                            collapsible
                        )
                    }
                } else {
                    Log.d("BannerAdUnit", "loadAd: $name $adId doesn't need to be loaded")
                    true
                }
            }
        }

    companion object {
        fun BannerAdUnit.computeAdSize(context: Context): AdSize {
            val displayMetrics = context.resources.displayMetrics
            val density = context.resources.displayMetrics.density

            // Branch order matters. An adaptive unit configured as MediumRectangle still gets the
            // adaptive size, because the first branch wins. Example: 1080 px at density 2.75 gives
            // 392 dp, so LargeBanner becomes 392×100.
            return when {
                adaptive || adSize == BannerSize.SmallBanner -> {
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (displayMetrics.widthPixels / density).toInt())
                }
                adSize == BannerSize.MediumRectangle -> AdSize.MEDIUM_RECTANGLE
                adSize == BannerSize.LargeBanner -> {
                    AdSize((displayMetrics.widthPixels / density).toInt(), 100)
                }
                else -> {
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (displayMetrics.widthPixels / density).toInt())
                }
            }
        }
    }
}
