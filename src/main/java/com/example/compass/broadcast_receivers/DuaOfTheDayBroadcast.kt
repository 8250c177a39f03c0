package com.example.compass.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notifications.DuaNotificationJob

/** Daily 09:00 alarm (request code 112245): posts the dua of the day. */
class DuaOfTheDayBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        DuaNotificationJob(context, this).run()
    }
}
