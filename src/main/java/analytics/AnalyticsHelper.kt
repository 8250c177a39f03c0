package analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/** The app's event log: every screen and action event goes to Firebase Analytics. */
object AnalyticsHelper {
    @JvmStatic
    fun getInstance(): AnalyticsHelper = this

    @JvmStatic
    fun firebaseAnalytics(): FirebaseAnalytics = Firebase.analytics

    /** Logs an event with its parameters (null for none). */
    @JvmStatic
    fun logEvent(bundle: Bundle?, eventName: String) {
        Log.d("EventTracking", "logEvent: $eventName")
        firebaseAnalytics().logEvent(eventName, bundle)
    }

    /** Logs a screen's event (its name ends in _scr). */
    @JvmStatic
    fun logScreen(bundle: Bundle?, screenName: String) = logEvent(bundle, screenName)
}
