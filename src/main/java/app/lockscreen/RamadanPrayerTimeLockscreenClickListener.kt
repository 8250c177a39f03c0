/*
 * Routes a tap on the Ramadan prayer-time lockscreen by the action code fixed at construction: 2
 * opens Quran, 1 salah, 0 closes, and any other code the compass. Each opening path cancels
 * notification 4444 and logs component, button and target events before unlocking into the app.
 */
package app.lockscreen

import android.view.View
import androidx.core.os.bundleOf
import app.compass.analytics.trackEvent
import com.example.compass.activities.lockscreens.RamadanPrayerTimeLockscreenActivity
import com.example.compass.utility.AppNotificationManager

class RamadanPrayerTimeLockscreenClickListener(private val activity: RamadanPrayerTimeLockscreenActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Open Quran
            2 -> {
                AppNotificationManager.cancelNotification(activity, 4444)
                trackEvent(null, "lockscreen_component_click")
                trackEvent(null, "lockscreen_btn_click")
                trackEvent(null, "lockscreen_quran_click")
                // Only the Quran bundle carries the lockscreen flag; the salah and compass bundles
                // hold just the target key.
                activity.unlockAndOpenApp(bundleOf("to" to "quran", "lockscreen" to true))
            }

            // Open salah
            1 -> {
                AppNotificationManager.cancelNotification(activity, 4444)
                trackEvent(null, "lockscreen_component_click")
                trackEvent(null, "lockscreen_btn_click")
                trackEvent(null, "lockscreen_pray_click")
                activity.unlockAndOpenApp(bundleOf("to" to "salah"))
            }

            // Close
            0 -> {
                trackEvent(null, "lockscreen_close_click")
                // Closing logs one event and finishes without cancelling the notification.
                activity.finish()
            }

            // Open qibla compass
            else -> {
                // Any code other than 0, 1 or 2 ends here.
                AppNotificationManager.cancelNotification(activity, 4444)
                trackEvent(null, "lockscreen_component_click")
                trackEvent(null, "lockscreen_btn_click")
                trackEvent(null, "lockscreen_qibla_click")
                activity.unlockAndOpenApp(bundleOf("to" to "compass"))
            }
        }
    }
}
