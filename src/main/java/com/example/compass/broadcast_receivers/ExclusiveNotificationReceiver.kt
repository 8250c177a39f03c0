package com.example.compass.broadcast_receivers

import alarms.ExclusiveAlarmCoroutine
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notifications.ExclusiveNotificationJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Exclusive offer alarm (request code 900002 at 10:00, and the first-day alarm armed when the app
 * goes to the background): posts the exclusive notification (skipped for premium users), then
 * arms the next one.
 */
class ExclusiveNotificationReceiver : BroadcastReceiver() {
    @Suppress("UNCHECKED_CAST")
    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                (ExclusiveNotificationJob(context, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                (ExclusiveAlarmCoroutine(2, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            } finally {
                pending?.finish()
            }
        }
    }
}
