/*
 * Runs the app's splash screen: it loads the animated logo, fetches remote config, picks a splash
 * ad, and gets ad consent before it leaves for the next screen. checkConnectionAndConsent drives
 * the flow: it optionally waits for a network, starts the splash view and ad loads, asks for
 * consent, and falls back after 10 seconds. The consent result goes to onConsentResult, which
 * either starts the ad display or calls gotoNextScreen. gotoNextScreen is guarded by an atomic
 * flag, so the first caller does the navigation and later callers do nothing.
 */
package com.example.compass.ui.screen.splash

import ads.AdManagerProvider

import app.ads.load.NativeAdGroup

import app.sdk.AdSdk
import app.sdk.initAdsNetwork

import app.compass.analytics.AppComposeUtils

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections

import app.ads5.AppOpenManager

import app.billing2.BillingManager

import app.ui.binding.CardBinding

import com.bumptech.glide.Glide
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.CompassApplication
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.NetworkConnectionManager
import com.example.compass.utility.fetchRemoteConfig
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import common.appPreferences
import common.homeDirections

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import navigation.navigateSafely

import app.remoteconfig.ConfigFlows

import splash.AdUnit
import app.splash.ImageRequestListener
import app.splash.delayedSplashSetup
import app.splash.launchWhenResumed
import app.splash.showLogoAnimation
import app.splash.startupTask
import app.splash.SplashToHomeAction

class SplashFragment : AdUnit<CardBinding>() {

    var openedFromNotification = false
    var consentRequestDone = false
    var adLoadStarted = false
    /**
     * An atomic flag, so that consent callbacks, the timeout path and the no-ads path cannot
     * navigate twice.
     */
    val navigationStarted = AtomicBoolean(false)
    /**
     * Compose state, set to true once ads may be requested, so the splash UI can react to consent.
     */
    val consentStateFlow = mutableStateOf(false)

    /**
     * Only a default: onViewCreated replaces it with the first-open ad or the splash ad, depending
     * on the "first_time" preference.
     */
    var adManager = AdManagerProvider.firstOpenAd()

    companion object {
        const val TAG = "splash_scr"

        @JvmField
        var sessionFlag = false

        /** True until the first launch is done (the "first_time" preference, as gotoNextScreen reads it). */
        @JvmStatic
        val isFirstOpen: Boolean
            get() = appPreferences().getBoolean("first_time", true)

        // With waitForNetwork set, this suspends until the connectivity flow emits true, which may
        // be forever. Without it, an offline start goes straight to gotoNextScreen and skips
        // consent and ads.
        suspend fun checkConnectionAndConsent(fragment: SplashFragment) {
            if (!NetworkConnectionManager.isNetworkConnected()) {
                AppComposeUtils.trackEvent(null, "splash_scr_no_internet")
            }

            if (ConfigFlows.getInstance().waitForNetwork) {
                NetworkConnectionManager.networkConnectedFlow
                    .filter { it }
                    .first()
            } else if (!NetworkConnectionManager.isNetworkConnected()) {
                fragment.gotoNextScreen()
                return
            }

            // A launch from a notification or the lockscreen uses the delayed setup. A normal
            // launch builds the Compose view, starts the ad load and preloads the first-open
            // native ads.
            if (fragment.openedFromNotification) {
                fragment.lifecycleScope.launch { fragment.delayedSplashSetup() }
            } else {
                fragment.setupComposeView()
                fragment.adManager.load(CompassApplication.instance, 35000L)
                setupFirstLaunch()
            }

            val consentRequestParameters = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(
                    ConsentDebugSettings.Builder(fragment.requireActivity())
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .addTestDeviceHashedId("914BFA506F669CDD9EC8CD8704B8F386")
                        .addTestDeviceHashedId("_535C034F174E705F115AD4B29F30597C")
                        .addTestDeviceHashedId("59D4A1858294548D8AC6D04F888116BD")
                        .build()
                ).build()

            val consentInformation =
                UserMessagingPlatform.getConsentInformation(fragment.requireActivity())
            // The success callback marks the request done and passes canRequestAds. The error
            // callback reports true without marking it done, so the 10-second check below also
            // calls onConsentResult(true). The adLoadStarted and navigationStarted guards absorb
            // that repeat.
            consentInformation.requestConsentInfoUpdate(
                fragment.requireActivity(),
                consentRequestParameters,
                {
                    fragment.consentRequestDone = true
                    fragment.onConsentResult(consentInformation.canRequestAds())
                },
                { fragment.onConsentResult(true) }
            )

            // Give the consent flow 10 seconds before continuing without it
            delay(10000L)
            if (!fragment.consentRequestDone) {
                AppComposeUtils.trackEvent(null, "ump_has_problem")
                fragment.onConsentResult(true)
            }
        }

        // Preloads the first-open native ad group only while the "first_time" preference is still
        // true, which is its default when unset.
        fun setupFirstLaunch() {
            if (appPreferences().getBoolean("first_time", true)) {
                NativeAdGroup.loadAds(
                    AdManagerProvider.firstOpenNativeAd(),
                    CompassApplication.instance
                )
            }
        }
    }

    /**
     * When consent allows ads, the ad network is initialised. If the chosen ad manager is
     * disabled, the app moves on at once. Otherwise the ad display starts once, and only while the
     * fragment still has a view. When consent is refused, ads are marked unconsented and the app
     * moves on.
     */
    fun onConsentResult(canRequestAds: Boolean) {
        if (canRequestAds) {
            GlobalVariables.adConsented = true
            consentStateFlow.value = true

            AdSdk.getInstance().initAdsNetwork()

            if (!adManager.isEnabled()) {
                gotoNextScreen()
            } else if (!adLoadStarted && view != null) {
                adLoadStarted = true
                lifecycleScope.launch { launchWhenResumed() }
            }
        } else {
            GlobalVariables.adConsented = false
            gotoNextScreen()
        }
    }

    fun gotoNextScreen() {
        if (navigationStarted.getAndSet(true)) return
        // A first launch always goes to the language dialog first, whatever the "to" argument
        // says.
        if (appPreferences().getBoolean("first_time", true)) {
            navigateSafely(ActionOnlyNavDirections(R.id.action_dialog_language))
            return
        }
        // The "to" argument picks a home tab. A null or unknown value falls through to plain home
        // navigation below.
        val to = arguments?.getString("to")
        Log.d(TAG, "gotoNextScreen - destination = $to")
        when (to) {
            "melriFen" -> {
                navigateSafely(SplashToHomeAction("melriFen"))
                return
            }

            "tasbih" -> {
                navigateSafely(SplashToHomeAction("tasbih"))
                return
            }

            "salah" -> {
                navigateSafely(SplashToHomeAction("salah"))
                return
            }

            "quran" -> {
                navigateSafely(SplashToHomeAction("quran"))
                return
            }

            "compass" -> {
                navigateSafely(SplashToHomeAction("compass"))
                return
            }

            "checkIn" -> {
                // Home is pushed before the target, so pressing back from check-in or the
                // subscription screen lands on home, not the splash.
                navigateSafely(homeDirections())
                navigateSafely(ActionOnlyNavDirections(R.id.action_checkInFragment))
                return
            }

            "exclusive" -> {
                navigateSafely(homeDirections())
                navigateSafely(ActionOnlyNavDirections(R.id.subscriptionFragment))
                return
            }
            else -> {}
        }
        navigateSafely(homeDirections())
    }

    fun setupComposeView() {
    binding().composeView.setContent {
        SplashContent(this@SplashFragment)
    }
    // Runs only while attached to an activity; when detached, the splash native ad load is
    // skipped.
    activity?.let { AdManagerProvider.splashNativeAd.loadAds(it) }
}


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Applied to the context before any view is created, so the splash is drawn in the chosen
        // language.
        App_Utilities.appLanguage(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Non-paying users have app-open ads suppressed after the splash is destroyed;
        // onViewCreated clears this flag again on the next splash.
        if (!BillingManager.hasActivePurchases()) {
            AppOpenManager.getInstance().suppressed = true
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        AppComposeUtils.trackEvent(null, "splash_scr")
        val intent = requireActivity().intent
        // Coming back from language settings skips the whole splash flow and goes straight home.
        if (intent != null && intent.getBooleanExtra("languageSettings", false)) {
            navigateSafely(homeDirections())
            return
        }
        // Resets the per-session flags so check-in, the promo banner and interstitial limits start
        // fresh for this launch.
        GlobalVariables.isCheckedInThisSession = false
        GlobalVariables.promotionalBannerClosed = false
        GlobalVariables.resetInterstitialShowed()
        AppOpenManager.getInstance().suppressed = false
        arguments?.let {
            if (it.getBoolean("notification")) {
                AppComposeUtils.trackEvent(null, "qibla_notification_click")
                openedFromNotification = true
            } else if (it.getBoolean("lockscreen")) {
                openedFromNotification = true
            }
        }

        val fadeInAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        Glide.with(this).asGif()
            .load(R.drawable.mosq)
            .listener(ImageRequestListener())
            .into(binding().iconView)

        lifecycleScope.launch { showLogoAnimation(fadeInAnim) }

        // Starts false and turns true from the remote-config callback; startupTask receives this
        // flow so it can wait for config.
        val networkConfigReady = MutableStateFlow(false)
        val application = CompassApplication.instance
        application.fetchRemoteConfig(backTo = { networkConfigReady.tryEmit(true) })

        // A first launch uses the first-open ad and later launches use the splash ad. This must
        // run before startupTask, which may lead to adManager.load.
        adManager = if (appPreferences().getBoolean("first_time", true))
            AdManagerProvider.firstOpenAd() else AdManagerProvider.splashAd

        lifecycleScope.launch(Dispatchers.Main) { startupTask(networkConfigReady) }

        if (App_Utilities.isRamadan()) {
            binding().imageView.visibility = View.VISIBLE
        }
    }

}
