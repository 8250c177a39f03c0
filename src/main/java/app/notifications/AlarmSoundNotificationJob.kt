/*
 * Handles a fired alarm broadcast by posting one of four notifications, chosen by the soundID and
 * requestcode extras of the received intent. A soundID of -123 posts a silent tap-to-open
 * reminder; any other value is used as a sound resource id, played through the MediaPlayer held
 * statically on AlarmBroadcast, alongside an ongoing notification whose Stop Alarm action
 * broadcasts to AlarmBroadcast.NotificationReceiver. Each post stores its id in
 * AlarmBroadcast.notificationId and logs an analytics event saying whether the notification was
 * shown or permission was missing.
 */
package app.notifications

import androidx.core.app.NotificationCompat

import app.callbacks.PlayerCompletionListener
import app.compass.analytics.trackEvent

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.util.Log

import com.example.compass.R
import com.example.compass.activities.MainActivity
import com.example.compass.broadcast_receivers.AlarmBroadcast
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.CompassApplication
import com.example.compass.activities.LoadingActivity

import java.util.Date

/**
 * All work happens in run; the shared results (notification id, media player) live in
 * AlarmBroadcast's static fields, where other code can read them.
 */
class AlarmSoundNotificationJob(
    private val intent: Intent,
    private val alarmBroadcast: AlarmBroadcast,
    private val context: Context
) {


    fun run() {
        trackEvent(text = "qibla_notification_broadcast_receive")
        // Epoch seconds wrapped below Int.MAX_VALUE so the id fits an Int; e.g. 1,700,000,000,000
        // ms gives 1,700,000,000, under 2,147,483,647, so it is kept as is. Two alarms in the same
        // second get the same id.
        AlarmBroadcast.notificationId = (Date().time / 1000L % Int.MAX_VALUE).toInt()
        // Both extras default to 0 when missing, so a missing soundID falls into the sound branch.
        val soundId = intent.getIntExtra("soundID", 0)
        val requestcode = intent.getIntExtra("requestcode", 0)
        Log.e("SOUNDDDD", "sound id in get: $soundId")

        // -123 marks a reminder with no sound; this branch never touches the media player.
        if (soundId == -123) { // simple alarm
            // 212121 opens MainActivity on tap; any other request code opens LoadingActivity, with
            // otherwise identical content.
            if (requestcode == 212121) {
                val notificationID = AlarmBroadcast.notificationId
                val openIntent = Intent(context, MainActivity::class.java)
                openIntent.putExtra("notification", true)
                // NEW_TASK is required to start an activity from a non-activity context;
                // CLEAR_TASK drops the existing task so the tap starts fresh.
                openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Request code 0 with no update flag: if a matching PendingIntent already exists,
                // the system returns it with its original extras.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    openIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                val builder = NotificationCompat.Builder(context, CompassApplication.CHANNEL_ID)
                builder.setSmallIcon(R.drawable.side_drawer_ic)
                builder.setContentTitle("Simple Alarm")
                builder.setContentText("Namaz time is near, please prepare yourself")
                // 1 is PRIORITY_HIGH; the sound branches use 2, PRIORITY_MAX.
                builder.setPriority(1)
                builder.setContentIntent(pendingIntent)
                builder.setAutoCancel(true)

                val sendNotification =
                    AppNotificationManager.sendNotification(
                        context,
                        notificationID,
                        builder.build()
                    )
                // The boolean only picks which analytics event is logged; nothing is retried.
                if (sendNotification) {
                    trackEvent(text = "qibla_notification_show")
                } else {
                    trackEvent(text = "qibla_notification_no_permission")
                }
            } else {
                val notificationID = AlarmBroadcast.notificationId
                val openIntent = Intent(context, LoadingActivity::class.java)
                openIntent.putExtra("notification", true)
                openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    openIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                val builder = NotificationCompat.Builder(context, CompassApplication.CHANNEL_ID)
                builder.setSmallIcon(R.drawable.side_drawer_ic)
                builder.setContentTitle("Simple Alarm")
                builder.setContentText("Namaz time is near, please prepare yourself")
                builder.setPriority(1)
                builder.setContentIntent(pendingIntent)
                builder.setAutoCancel(true)
                val sendNotification =
                    AppNotificationManager.sendNotification(
                        context,
                        notificationID,
                        builder.build()
                    )
                if (sendNotification) {
                    trackEvent(text = "qibla_notification_show")
                } else {
                    trackEvent(text = "qibla_notification_no_permission")
                }
            }
        } else {
            // Any player left from an earlier alarm is stopped and released first, so at most one
            // player is held in AlarmBroadcast.mediaPlayer.
            if (AlarmBroadcast.mediaPlayer != null && AlarmBroadcast.mediaPlayer!!.isPlaying) {
                AlarmBroadcast.mediaPlayer!!.stop()
            }
            AlarmBroadcast.mediaPlayer?.release()
            AlarmBroadcast.mediaPlayer = null
            try {
                // create returns null if the resource cannot be prepared, leaving mediaPlayer
                // null; a thrown error is only printed, and the notification is still posted.
                AlarmBroadcast.mediaPlayer = MediaPlayer.create(context, soundId)?.apply {
                    start()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // The safe call attaches the completion listener only when a player was created.
            AlarmBroadcast.mediaPlayer?.setOnCompletionListener(
                PlayerCompletionListener(
                    context, 2
                )
            )
            if (requestcode == 212121) {
                val notificationID = AlarmBroadcast.notificationId
                // Target of the Stop Alarm button; FLAG_UPDATE_CURRENT refreshes the contents of
                // the request-code-0 broadcast on every alarm.
                val deleteIntent = Intent(context, AlarmBroadcast.NotificationReceiver::class.java)
                val deletePendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    deleteIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val builder = NotificationCompat.Builder(context, CompassApplication.CHANNEL_ID)
                builder.setSmallIcon(R.drawable.side_drawer_ic)
                // 212121 gives the Sehr reminder in blue; other codes give the Azan reminder in
                // black.
                builder.setContentTitle("Sehr Time Remainder")
                builder.setContentText("Sehr time is near, please prepare yourself")
                builder.setPriority(2)
                builder.setCategory("alarm")
                builder.setColor(Color.BLUE)
                builder.setWhen(0)
                // Ongoing means the user cannot swipe it away; onlyAlertOnce stops re-posts under
                // the same id from alerting again.
                builder.setOngoing(true)
                builder.setAutoCancel(true)
                builder.setOnlyAlertOnce(true)
                builder.addAction(R.drawable.transparent, "Stop Alarm", deletePendingIntent)
                val sendNotification = AppNotificationManager.sendNotification(
                    context,
                    notificationID,
                    builder.build()
                )
                if (sendNotification) {
                    trackEvent(text = "qibla_notification_show")
                } else {
                    trackEvent(text = "qibla_notification_no_permission")
                }
            } else {
                val notificationID = AlarmBroadcast.notificationId
                val deleteIntent = Intent(context, AlarmBroadcast.NotificationReceiver::class.java)
                val deletePendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    deleteIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val builder = NotificationCompat.Builder(context, CompassApplication.CHANNEL_ID)
                builder.setSmallIcon(R.drawable.side_drawer_ic)
                builder.setContentTitle("Azan Time Remainder")
                builder.setContentText("Namaz time is near, please prepare yourself")
                builder.setPriority(2)
                builder.setCategory("alarm")
                builder.setColor(Color.BLACK)
                builder.setWhen(0)
                builder.setOngoing(true)
                builder.setAutoCancel(true)
                builder.setOnlyAlertOnce(true)
                builder.addAction(R.drawable.transparent, "Stop Alarm", deletePendingIntent)
                val sendNotification =
                    AppNotificationManager.sendNotification(
                        context,
                        notificationID,
                        builder.build()
                    )
                if (sendNotification) {
                    trackEvent(text = "qibla_notification_show")
                } else {
                    trackEvent(text = "qibla_notification_no_permission")
                }
            }
        }
    }
}
