package app.compass.analytics

import android.os.Bundle

/** Logs an analytics event, with optional parameters, through AppComposeUtils.trackEvent. */
fun trackEvent(bundle: Bundle? = null, text: String) {
    AppComposeUtils.trackEvent(bundle, text)
}
