/*
 * Posts a "Dua of the Day" notification. It reads the duas from the bundled duas_json.json asset
 * through the ayat-and-dua repository, lets App_Utilities pick one and stores it as the selected
 * dua, then builds a notification whose tap opens ReadAyat on top of MainActivity. The Boolean
 * from AppNotificationManager.sendNotification picks the show or the no-permission analytics
 * event.
 */
package app.notifications

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import androidx.core.app.NotificationCompat
import com.example.compass.R
import com.example.compass.activities.MainActivity
import com.example.compass.activities.ReadAyat
import com.example.compass.broadcast_receivers.DuaOfTheDayBroadcast
import com.example.compass.models.AllDua
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.CompassApplication
import java.util.Date
import app.compass.analytics.trackEvent

internal class DuaNotificationJob(
    private val context: Context,
    private val broadcast: DuaOfTheDayBroadcast,
) {
    fun run() {
        trackEvent(null, "qibla_notification_broadcast_receive")
        // Seconds since the epoch, reduced mod Int.MAX_VALUE to fit an Int: a time of
        // 1_700_000_000_000 ms gives 1_700_000_000, already below 2_147_483_647, so it passes
        // through unchanged. The value changes every second and is passed to sendNotification as
        // the id.
        val randomId = (Date().time / 1000 % Int.MAX_VALUE).toInt()
        val ayatAndDuaRepoInstance = App_Utilities.getAyatAndDuaRepoInstance()
        val inputStream = context.assets.open("duas_json.json")
        val duaList = ayatAndDuaRepoInstance.getDuaListFromJson(inputStream)
        // With an empty list nothing is posted and no show or no-permission event is recorded;
        // only the log line at the end runs.
        if (duaList.size > 0) {
            val allDua: AllDua = App_Utilities.getDua(duaList)
            // The chosen dua is stored here; the intent below carries only the "notification" and
            // "type" extras, not the dua itself.
            App_Utilities.setSelectedDua(allDua)
            // Open the dua screen on top of the main activity
            val intent = Intent(context, ReadAyat::class.java).putExtra("notification", true)
            intent.putExtra("type", "dua")
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addParentStack(MainActivity::class.java)
            stackBuilder.addNextIntentWithParentStack(intent)
            stackBuilder.editIntentAt(0)
            // The fixed request code 112245 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
            // refreshes its extras on each run; FLAG_IMMUTABLE is needed on Android 12 and later,
            // where a PendingIntent must state its mutability.
            val resultPendingIntent = stackBuilder.getPendingIntent(
                112245,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val notification = NotificationCompat.Builder(context, CompassApplication.CHANNEL_ID).apply {
                setSmallIcon(R.drawable.prayer_ic_notification)
                setColor(Color.BLACK)
                setContentTitle("Dua of the Day")
                setContentText(allDua.dua)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setContentIntent(resultPendingIntent)
                setAutoCancel(true)
            }.build()


            AppNotificationManager.sendNotification(
                context,
                randomId,
                notification
            ).also { isNotificationShown ->
                if (isNotificationShown) {
                    analyticsTrackEventType(type = "Dua", eventName = "qibla_notification_show")
                } else {
                    analyticsTrackEventType(type = "Dua", eventName = "qibla_notification_no_permission")
                }
            }
        }
        Log.e("NOTIFICATION", "Dua")
    }
}
