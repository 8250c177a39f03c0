package com.example.compass.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notifications.DailyBasisNotificationJob

/**
 * Daily reminders scheduled by DailyAlarmSetup (request codes 120000..120003); the
 * "notificationType" extra (prayerTime, quran, tasbih, checkIn) picks the notification.
 */
class DailyBasisBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        DailyBasisNotificationJob(intent, context, this).run()
    }
}
