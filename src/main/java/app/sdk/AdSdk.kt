package app.sdk

import android.util.Log

/**
 * The ad SDK's facade as the app's ad code reads it: its config (the API key of the ad config that
 * CompassApplication.initAds built) and its log helpers.
 */
class AdSdk private constructor() {

    class Config(val apiKey: String?)

    /** Null until the ad config holds an API key (CompassApplication.initAds). */
    val config: Config?
        get() = r5.a_2.a().a?.a?.takeIf { it.isNotEmpty() }?.let { Config(it) }

    companion object {
        private val instance = AdSdk()

        @JvmStatic
        fun getInstance(): AdSdk = instance

        @JvmStatic
        fun log(tag: String, message: String) {
            if (G5.a_2.a) Log.d(tag, message) else Log.i(tag, message)
        }

        @JvmStatic
        fun logAdLoadFailed(format: Any?, adUnitId: String?, message: String?) {
            Log.w("AdSdk", "load failed: $format $adUnitId $message")
        }
    }
}
