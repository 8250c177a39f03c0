/*
 * Writes a countdown and caption into a lockscreen's views. As a Runnable, it can be posted to the
 * main thread, where view writes must run. Mode 0 needs the Ramadan activity and any other mode
 * the other one, or the cast throws ClassCastException.
 */
package app.lockscreen

import androidx.appcompat.app.AppCompatActivity
import com.example.compass.activities.lockscreens.RamadanUpcomingLockscreenActivity
import com.example.compass.activities.lockscreens.UpcomingLockscreenActivity

class CountdownTextUpdater(
    private val activity: AppCompatActivity,
    private val hours: Long,
    private val minutes: Long,
    private val text: String,
    private val mode: Int
) : Runnable {

    override fun run() {
        // mode 0 targets the Ramadan lockscreen, any other value the regular one
        when (mode) {
            0 -> {
                (activity as RamadanUpcomingLockscreenActivity).binding.valueView.text = "$hours:${minutes.toString().padStart(2, '0')}"
                activity.binding.captionView.text = text
            }

            else -> {
                (activity as UpcomingLockscreenActivity).binding.valueView.text = "$hours:${minutes.toString().padStart(2, '0')}"
                activity.binding.captionView.text = text
            }
        }
    }
}
