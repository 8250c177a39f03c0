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
        // The receiver stays alive until the next day's alarm is armed.
        val pending = goAsync()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                (MelriFenAlarmCoroutine(2, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            } finally {
                pending?.finish()
            }
        }
    }
}
