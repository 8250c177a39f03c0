package com.example.compass.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import app.notifications.AlarmSoundNotificationJob
import com.example.compass.utility.AppNotificationManager

/**
 * Sehri/iftar and per-prayer sound alarms (request code 212121 from RamazanAlarm, extra
 * "soundID": a raw sound id, or -123 for a plain notification). AlarmSoundNotificationJob plays
 * the sound on the shared [mediaPlayer] and posts the notification with its "Stop Alarm" action,
 * handled by [NotificationReceiver].
 */
class AlarmBroadcast : BroadcastReceiver() {
    companion object {
        @JvmStatic
        var mediaPlayer: MediaPlayer? = null

        /** Id of the last alarm notification; 0 when none was posted. */
        @JvmStatic
        var notificationId: Int = 0
    }

    override fun onReceive(context: Context, intent: Intent) {
        AlarmSoundNotificationJob(intent, this, context).run()
    }

    /** "Stop Alarm": stops and releases the alarm sound and removes its notification. */
    class NotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            mediaPlayer?.let {
                if (it.isPlaying) it.stop()
                it.release()
            }
            mediaPlayer = null
            if (notificationId != 0) AppNotificationManager.cancelNotification(context, notificationId)
        }
    }
}
