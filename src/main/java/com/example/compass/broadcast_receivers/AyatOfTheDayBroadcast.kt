package com.example.compass.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notifications.AyatOfTheDayNotificationJob

/** Daily 08:00 alarm (request code 112234): posts the ayat of the day. */
class AyatOfTheDayBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AyatOfTheDayNotificationJob(this, context).run()
    }
}
