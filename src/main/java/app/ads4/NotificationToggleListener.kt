/*
 * Holds a callback that BannerAdContent remembers across recompositions: mode 0 serves its ad
 * layout and mode 1 its column layout.
 */
package app.ads4

import app.compass.analytics.AppComposeUtils

// Mode 0 forwards a text value; any other mode tracks the notification switch before forwarding it.
class NotificationToggleListener(
    private val mode: Int,
    val callback: Function1<*, *>
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The argument is cast to the type its mode expects, and a mismatched value throws
        // ClassCastException.
        when (mode) {
            0 -> (callback as (String) -> Any?)(value as String)
            else -> {
                val checked = value as Boolean
                if (checked) {
                    // The event name records the new checked state, and the callback runs only
                    // after tracking.
                    AppComposeUtils.trackEvent(null, "daily_deen_scr_notification_on")
                } else {
                    AppComposeUtils.trackEvent(null, "daily_deen_scr_notification_off")
                }
                (callback as (Boolean) -> Any?)(checked)
            }
        }
    }
}
