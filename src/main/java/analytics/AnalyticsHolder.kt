package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** Analytics instance of the in-app update check, set when MainActivity creates the update manager. */
object AnalyticsHolder {
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null
}
