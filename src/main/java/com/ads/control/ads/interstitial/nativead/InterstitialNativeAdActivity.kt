/*
 * Shows a full-screen native ad page that stays open for at least five seconds. onCreate sets the
 * layout, stamps startTime, requires the ad container, shimmer and close views, passes eventName
 * to P_2.q, and then asks to close right away. finish holds that close back until five seconds
 * have passed since startTime, then removes the ad's entry from BannerSize.nativeAdCaches. onStart
 * and onStop set and clear the full-screen and interstitial flags on the shared AdDisplayState and
 * AppOpenManager instances.
 */
package com.ads.control.ads.interstitial.nativead

import H3.P_2
import adstate.AdDisplayState
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.ads5.AppOpenManager
import com.facebook.shimmer.ShimmerFrameLayout
import nativecache.BannerSize
import kotlin.math.roundToInt

open class InterstitialNativeAdActivity : ComponentActivity() {

    /**
     * Read lazily, so a missing ADS_CACHE_KEY extra throws only when finish first reaches its
     * closing branch.
     */
    private val cacheKey by lazy {
        intent.getStringExtra(ADS_CACHE_KEY)
            ?: throw IllegalArgumentException("The cacheKey can not be null, please pass in Intent extras like extras.putString(AppUtils.ADS_CACHE_KEY, cacheKey)!")
    }

    /**
     * A missing INTERSTITIAL_CACHE_EVENT extra throws in onCreate, where eventName is first read.
     */
    private val eventName by lazy {
        intent?.extras?.getString(INTERSTITIAL_CACHE_EVENT)
            ?: throw IllegalArgumentException("At least eventName is required, be sure to pass in Intent extras like extras.putString(InterstitialNativeAdActivity.INTERSTITIAL_CACHE_EVENT, eventName)")
    }

    private var startTime: Long = System.currentTimeMillis()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558437)

        startTime = System.currentTimeMillis()

        val adContainerView: FrameLayout = requireNotNull(findViewById(2131362551)) {
            "The view is required to display the interstitial native ad with id R.id.frInterstitialNativeAds"
        }

        requireNotNull(findViewById<ShimmerFrameLayout>(2131363705)) {
            "The view is required to display the interstitial native ad with id R.id.shimmer_container_native"
        }

        val closeIcon = requireNotNull(findViewById<View>(2131362659)) {
            "The view is required to display the interstitial native ad with id R.id.iconInterstitialNativeClose"
        }

        P_2.q(eventName)

        finish()
    }

    final override fun finish() {
        // Seconds left of the minimum 5 second display time
        val millis = ((5000 - (System.currentTimeMillis() - startTime)) / 1000f).roundToInt()
        // The time left is rounded to whole seconds, so the page can close up to half a second
        // early. After 4600 ms, (5000 - 4600) / 1000 = 0.4 rounds to 0 and the page closes. After
        // 3200 ms, 1.8 rounds to 2 and a retry is posted for 1800 ms later.
        if (millis <= 0) {
            val interstitialNativeAdCache =
                BannerSize.nativeAdCaches.get(cacheKey)
            super.finish()
            // The cache entry is removed only on the branch that really closes, so an early call
            // leaves the ad in place for the retry.
            BannerSize.nativeAdCaches.remove(cacheKey)
        } else {
            // Each early call posts its own retry on the main thread, and that retry runs this
            // check again.
            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 5000 - (System.currentTimeMillis() - startTime))
        }
    }

    final override fun onStart() {
        super.onStart()

        AdDisplayState.getInstance().isFullScreenAdShowing = true
        AppOpenManager.getInstance().isInterstitialShowing = true
    }

    final override fun onStop() {
        super.onStop()

        AdDisplayState.getInstance().isFullScreenAdShowing = false
        AppOpenManager.getInstance().isInterstitialShowing = false
    }

    companion object {
        const val INITIAL_VALUE: Int = 0

        /** Intent extra: the key of the ad in BannerSize.nativeAdCaches. */
        const val ADS_CACHE_KEY: String = "ADS_CACHE_KEY"

        /** Intent extra: the analytics event name of this placement. */
        const val INTERSTITIAL_CACHE_EVENT: String = "INTERSTITIAL_CACHE_EVENT"
    }
}
