package com.example.compass.broadcast_receivers

import alarms.MelriFenAlarmCoroutine
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notifications.MelriFenNotificationJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Daily Deen alarm (request code 900001 at "melriFenNotificationTime"): posts the Daily Deen
 * notification, then arms the next day's alarm.
 */
class MelriFenNotificationReceiver : BroadcastReceiver() {
    @Suppress("UNCHECKED_CAST")
    override fun onReceive(context: Context, intent: Intent) {
        MelriFenNotificationJob(context).run()
        GlobalScope.launch(Dispatchers.IO, block = MelriFenAlarmCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
    }
}
