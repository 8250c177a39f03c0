package com.example.compass.broadcast_receivers

import alarms.PrayerAlarmScheduler
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Daily alarm just after midnight (request code 0): schedules the new day's prayer alarms. */
class SetupPrayerTimesBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                PrayerAlarmScheduler.scheduleAlarms()
            } finally {
                pending?.finish()
            }
        }
    }
}
