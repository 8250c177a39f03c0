/*
 * Hosts the Compose onboarding screen and decides which ads it shows. onCreate runs a
 * StartupInitializer and then sets window insets and content. Ads are shown only when AppState is
 * not ready and RemoteFlags.enabled is set; every other path disables AdManager. The step field
 * picks, on each onStart, which ad kind is shown again. onDestroy releases all four ad kinds.
 */
package com.example.compass.activities.onboard

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import ads.AdManager
import com.facebook.appevents.i
import common.NavigationHandler
import common.StartupInitializer
import common.StepListener
import common.WindowUtils
import onboarding.OnboardScreen
import state.AppState
import config.RemoteFlags

class OnboardActivity : AppCompatActivity() {

    /**
     * -1 means no step, so onStart shows nothing; 0 to 3 select splash, interstitial,
     * banner-or-native and native. This class's own methods never change it.
     */
    var step = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val initializer = StartupInitializer(this)
        // Any exception from the initializer is printed and swallowed, so the onboarding screen is
        // still set up.
        try {
            initializer.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        WindowUtils.setEdgeToEdge(this, false)
        WindowUtils.applyInsets(this)
        i.g(null, "onboarding_scr")
        setContent {
            ComposeView()
        }
        // Trace: not ready, flags on and no "onboarding_native" entry, so AdManager.get() shows,
        // native ads show and the early return skips the disabling line; an entry with show false
        // disables AdManager but native ads still show.
        if (!AppState.get().isReady) {
            if (RemoteFlags.enabled) {
                val remoteConfig = i.a("onboarding_native")
                if (remoteConfig != null && !remoteConfig.show) {
                    AdManager.get().isEnabled = false
                } else {
                    AdManager.get().show(this)
                }
                AdManager.nativeAds().show(this)
                return
            }
        }
        AdManager.get().isEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each of the four ad kinds this activity can show is released here.
        AdManager.splashAds().release()
        AdManager.interstitialAds().release()
        AdManager.nativeAds().release()
        AdManager.bannerAds().release()
    }

    override fun onStart() {
        super.onStart()
        if (step >= 0) {
            val bannerAds = !AdManager.bannerAds().isLoaded
            // Values outside 0 to 3 match no branch and show nothing.
            when (step) {
                0 -> AdManager.splashAds().show(this)
                1 -> AdManager.interstitialAds().show(this)
                2 -> {
                    if (bannerAds) AdManager.bannerAds().show(this)
                    else AdManager.nativeAds().show(this)
                }
                3 -> AdManager.nativeAds().show(this)
            }
        }
    }

    @Composable
    fun ComposeView() {
        val stepListener = StepListener(this, 11)
        OnboardScreen.Content(
            pagerState = NavigationHandler(this, 3),
            stepClicks = stepListener,
        )
    }
}
