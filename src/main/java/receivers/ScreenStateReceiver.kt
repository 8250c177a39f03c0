package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.compass.services.PrayerNotificationService
import com.example.compass.utility.TimerAndDataHandler

/**
 * Screen on/off for the ongoing prayer service (kind 2: owner is the PrayerNotificationService).
 * While the screen is off the countdown stops ticking; when it comes on again the countdown is
 * worked out anew from the cached prayer times.
 */
class ScreenStateReceiver(val owner: Any, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val service = owner as? PrayerNotificationService ?: return
        val handler = service.timeTracker ?: TimerAndDataHandler.getInstance() ?: return
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> handler.resetTimer()
            Intent.ACTION_SCREEN_ON -> handler.attachNotificationUtils()
        }
    }
}
