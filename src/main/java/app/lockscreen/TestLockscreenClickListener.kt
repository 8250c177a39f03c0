/*
 * Test lockscreen taps: code 0 opens salah and any other code Quran, each passing a target and
 * lockscreen flag to notifyAndDismiss.
 */
package app.lockscreen

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import com.example.compass.activities.lockscreens.TestLockscreenActivity

class TestLockscreenClickListener(private val activity: TestLockscreenActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Open salah
            0 -> {
                // This listener only writes debug logs; it sends no analytics events and cancels
                // no notification.
                Log.d("TAG", "click button salah")
                activity.notifyAndDismiss(bundleOf("to" to "salah", "lockscreen" to true))
            }

            // Open Quran
            else -> {
                Log.d("TAG", "setupListen: click button quran")
                activity.notifyAndDismiss(bundleOf("to" to "quran", "lockscreen" to true))
            }
        }
    }
}
