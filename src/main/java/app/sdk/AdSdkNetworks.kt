package app.sdk

/**
 * Starts the ad networks once the user's consent allows ads (SplashFragment.onConsentResult).
 * No ad network SDK is on this build's class path, so there is nothing to start: the call is only
 * logged, and ads load no-fill.
 */
fun AdSdk.initAdsNetwork() {
    AdSdk.log("AdSdk", "initAdsNetwork: config " + (config != null))
}
