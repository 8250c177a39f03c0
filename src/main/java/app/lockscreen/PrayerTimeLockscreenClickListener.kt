/*
 * Routes a tap on the prayer-time lockscreen by the action code given at construction. Codes 1 and
 * 2 open salah or Quran, 0 closes, and any other code opens the compass. Every opening path
 * cancels notification 4444 and logs component, button and target events. It then unlocks into the
 * app with the target screen and a lockscreen flag.
 */
package app.lockscreen

import android.view.View
import androidx.core.os.bundleOf
import app.compass.analytics.trackEvent
import com.example.compass.activities.lockscreens.PrayerTimeLockscreenActivity
import com.example.compass.utility.AppNotificationManager

class PrayerTimeLockscreenClickListener(private val activity: PrayerTimeLockscreenActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Open Quran
            2 -> {
                // Cancelling first clears the notification before the activity hands off to the
                // app.
                AppNotificationManager.cancelNotification(activity, 4444)
                trackEvent(null, "lockscreen_component_click")
                trackEvent(null, "lockscreen_btn_click")
                trackEvent(null, "lockscreen_quran_click")
                activity.unlockAndOpenApp(bundleOf("to" to "quran", "lockscreen" to true))
            }

            // Open salah
            1 -> {
                AppNotificationManager.cancelNotification(activity, 4444)
                trackEvent(null, "lockscreen_component_click")
                trackEvent(null, "lockscreen_btn_click")
                trackEvent(null, "lockscreen_pray_click")
                activity.unlockAndOpenApp(bundleOf("to" to "salah", "lockscreen" to true))
            }

            // Close
            0 -> {
                trackEvent(null, "lockscreen_close_click")
                // Closing leaves notification 4444 in place.
                activity.finish()
            }

            // Open qibla compass
            else -> {
                // Unlisted codes land here, so a code of 3 or -1 also opens the compass.
                AppNotificationManager.cancelNotification(activity, 4444)
                trackEvent(null, "lockscreen_component_click")
                trackEvent(null, "lockscreen_btn_click")
                trackEvent(null, "lockscreen_qibla_click")
                activity.unlockAndOpenApp(bundleOf("to" to "compass", "lockscreen" to true))
            }
        }
    }
}
