/*
 * Posts an Ayat of the Day notification: reads the ayat list from the bundled ayat_json.json
 * asset, lets App_Utilities pick one and records it as selected, then shows its text with a tap
 * target of ReadAyat over a built back stack. Nothing is posted if the list is empty or no ayat is
 * picked. The posting result is logged as an analytics event tagged with type Ayat.
 */
package app.notifications

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.compass.analytics.trackEvent

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.example.compass.R
import com.example.compass.activities.MainActivity
import com.example.compass.activities.ReadAyat
import com.example.compass.broadcast_receivers.AyatOfTheDayBroadcast
import com.example.compass.models.AyatModel
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.CompassApplication

import java.util.Date

class AyatOfTheDayNotificationJob(
    private val ayatBroadcast: AyatOfTheDayBroadcast,
    private val context: Context
) {
    fun run() {
        trackEvent(text = "qibla_notification_broadcast_receive")
        val notificationManager = NotificationManagerCompat.from(context)
        // Epoch seconds bounded by Int.MAX_VALUE, so notifications posted in different seconds get
        // distinct ids and do not replace one another.
        val ayatNotificationID = (Date().time / 1000L % Int.MAX_VALUE).toInt()
        // The asset is read and parsed synchronously on every run, on the calling thread.
        val ayatModelList: ArrayList<AyatModel> =
            App_Utilities.getAyatAndDuaRepoInstance().getAyatListFromJson(
                context.assets.open("ayat_json.json")
            )
        if (ayatModelList.size > 0) {
            val ayat: AyatModel? = App_Utilities.getAyat(ayatModelList)
            if (ayat != null) {
                // The chosen ayat is stored through App_Utilities; the intent only carries the
                // notification flag and type ayat0, not the text.
                App_Utilities.setSelectedAyat(ayat)
                val intentt = Intent(context, ReadAyat::class.java)
                    .putExtra("notification", true)
                    .putExtra("type", "ayat0")
                // The back stack under ReadAyat comes from the parent activities declared for
                // MainActivity and ReadAyat.
                val stackBuilderr = TaskStackBuilder.create(context)
                stackBuilderr.addParentStack(MainActivity::class.java)
                stackBuilderr.addNextIntentWithParentStack(intentt)

                stackBuilderr.editIntentAt(0)
                // Fixed request code 112234 with FLAG_UPDATE_CURRENT: every ayat notification
                // shares one PendingIntent, whose extras are rewritten by the latest post.
                val ayatpendingIntent =
                    stackBuilderr.getPendingIntent(
                        112234,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                val notificationBuilder =
                    NotificationCompat.Builder(context, CompassApplication.CHANNEL_ID)
                notificationBuilder.setSmallIcon(R.drawable.side_drawer_ic)
                notificationBuilder.setColor(Color.BLACK)
                notificationBuilder.setContentTitle("Ayat of the Day")
                notificationBuilder.setContentText(ayat.ayat)
                notificationBuilder.setPriority(1)
                notificationBuilder.setContentIntent(ayatpendingIntent)
                notificationBuilder.setAutoCancel(true)
                val sendNotification = AppNotificationManager.sendNotification(
                    context,
                    ayatNotificationID,
                    notificationBuilder.build()
                )
                if (sendNotification) {
                    trackEvent(Bundle().apply { putString("type", "Ayat") }, "qibla_notification_show")
                } else {
                    trackEvent(Bundle().apply { putString("type", "Ayat") }, "qibla_notification_no_permission")
                }
            }
        }
    }
}
