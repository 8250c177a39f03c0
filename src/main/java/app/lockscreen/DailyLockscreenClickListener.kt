package app.lockscreen

import android.view.View
import app.compass.analytics.trackEvent
import com.example.compass.activities.lockscreens.DailyLockscreenActivity

/**
 * action picks the branch: 1 is the button, 0 closes, and any other value counts as a plain
 * component tap.
 */
class DailyLockscreenClickListener(private val activity: DailyLockscreenActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Button: log component and button clicks, then open the app
            1 -> {
                trackEvent(null, "lockscreen_component_click")
                // A button tap logs the component event too, so component counts include button
                // taps.
                trackEvent(null, "lockscreen_btn_click")
                activity.unlockAndOpenCompass()
            }

            // Close
            0 -> {
                trackEvent(null, "lockscreen_close_click")
                // Close only logs and finishes, without unlocking or opening the app.
                activity.finish()
            }

            // Any other component: log the component click only, then open the app
            else -> {
                trackEvent(null, "lockscreen_component_click")
                activity.unlockAndOpenCompass()
            }
        }
    }
}
