package app.compass.analytics

import analytics.AnalyticsHelper
import android.os.Bundle

/**
 * Logs an analytics event, with optional parameters: what AppComposeUtils.trackEvent/logEvent do
 * (the event to the app's AnalyticsHelper), for callers while that grab-bag file is out.
 */
fun trackEvent(bundle: Bundle? = null, text: String) {
    AnalyticsHelper.getInstance().logEvent(bundle, text)
}
