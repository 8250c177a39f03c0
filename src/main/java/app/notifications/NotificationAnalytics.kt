package app.notifications

import androidx.core.os.bundleOf
import app.compass.analytics.trackEvent

/** Logs a notification event with its notification type as the "type" parameter. */
internal fun analyticsTrackEventType(type: String, eventName: String) {
    trackEvent(bundleOf("type" to type), eventName)
}
