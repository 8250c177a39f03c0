package app.analytics

import android.app.Activity
import analytics.AnalyticsHelper

/** Event logging for callers that may hand in the activity they run in; the event goes to the app's log. */
object FirebaseEventUtils {

    /** Logs [eventName] without parameters; [activity] may be null. */
    @JvmStatic
    fun logEvent(activity: Activity?, eventName: String) {
        AnalyticsHelper.logEvent(null, eventName)
    }
}
