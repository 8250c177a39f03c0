package com.example.compass.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import app.notifications.PrayerNotificationCoroutine
import com.example.compass.utility.AppNotificationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Fired by PrayerAlarmScheduler at each prayer time (request codes 800000..800005, extras
 * "prayerType" and "prayerTime"). Posts the prayer notification through
 * PrayerNotificationCoroutine and, when the screen is off or locked, the full-screen prayer-time
 * lock screen.
 */
class PrayerTimeBroadcast : BroadcastReceiver() {
    companion object {
        /** Player of the azan started for a prayer alarm, shared so that it can be stopped. */
        @JvmStatic
        var mediaPlayer: MediaPlayer? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                PrayerNotificationCoroutine(context, intent).execute()
                AppNotificationManager.sendPrayerTimeLockscreenNotification(context, intent.extras ?: android.os.Bundle())
            } finally {
                pending?.finish()
            }
        }
    }
}
