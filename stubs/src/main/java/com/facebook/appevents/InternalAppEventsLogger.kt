// Stand-in for the Facebook SDK's InternalAppEventsLogger (not served): called members only.
// Events are written to the log; nothing is sent.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log

/** Logs app events for [applicationId] (the app's own id when null). */
class InternalAppEventsLogger(context: Context?, applicationId: String?) {
    /** Logs [eventName] with [parameters]; the arguments come in the order the callers pass them. */
    fun logEvent(parameters: Bundle?, eventName: String?) {
        Log.d("InternalAppEventsLogger", "logEvent: $eventName $parameters")
    }
}
