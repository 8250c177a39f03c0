/*
 * Routes taps on the upcoming lockscreen by its action code, in the same way as the Ramadan
 * variant. Code 0 logs a close and finishes. Code 1 cancels notification 3333, logs a component
 * click and dismisses with an empty bundle. Every other code also logs a button click and targets
 * salah with the lockscreen flag.
 */
package app.lockscreen

import android.view.View
import androidx.core.os.bundleOf
import app.compass.analytics.trackEvent
import com.example.compass.activities.lockscreens.UpcomingLockscreenActivity
import com.example.compass.utility.AppNotificationManager

class UpcomingLockscreenClickListener(
    private val activity: UpcomingLockscreenActivity,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Open the app without a target screen
            1 -> {
                AppNotificationManager.cancelNotification(activity, 3333)
                trackEvent(null, "lockscreen_component_click")
                // The empty bundle names no target screen.
                activity.notifyAndDismiss(bundleOf())
            }

            // Close
            0 -> {
                trackEvent(null, "lockscreen_close_click")
                activity.finish()
            }

            // Open salah timing
            else -> {
                AppNotificationManager.cancelNotification(activity, 3333)
                trackEvent(null, "lockscreen_component_click")
                trackEvent(null, "lockscreen_btn_click")
                activity.notifyAndDismiss(bundleOf("to" to "salah", "lockscreen" to true))
            }
        }
    }
}
