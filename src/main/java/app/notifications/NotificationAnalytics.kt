package app.notifications

import androidx.core.os.bundleOf
import app.compass.analytics.AppComposeUtils

/** Logs a notification event with its notification type as the "type" parameter. */
internal fun analyticsTrackEventType(type: String, eventName: String) {
    AppComposeUtils.trackEvent(bundleOf("type" to type), eventName)
}
