/*
 * Navigates through FragmentNavigation with a null arguments bundle, printing and swallowing any
 * exception. It also logs event names to Logcat and to AnalyticsHelper.
 */
package app.navigation

import android.util.Log
import androidx.fragment.app.Fragment
import analytics.AnalyticsHelper
import androidx.navigation.NavOptions
import app.lansalor.FragmentNavigation

fun Fragment.navigateSafely(actionId: Int, options: NavOptions?) {
    try {
        FragmentNavigation.navigationFor(this).navigate(actionId, null, options)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun trackEvent(eventName: String) {
    Log.d("EventTracking", "trackEvent: $eventName")
    AnalyticsHelper.getInstance().logEvent(null, eventName)
}
