package elrino.aperosg.monetization.util

import android.util.Log

// The default handlers of a native ad's events (the event name is passed in): they only log.

/** The handler of a caller that takes no interest in the ad's events. */
fun ignoreNativeAdCallback(event: String) {
}

/** The ad was shown. */
fun onNativeAdShown(event: String) {
    Log.d("NativeAd", "shown: $event")
}

/** The ad was loaded and is ready to show. */
fun onNativeAdReady(event: String) {
    Log.d("NativeAd", "ready: $event")
}
