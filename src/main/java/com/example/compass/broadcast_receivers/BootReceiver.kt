/*
 * When the device finishes booting, starts four separate coroutines on the IO dispatcher to
 * reschedule the prayer, Ramadan, daily and MelriFen alarms. They run in GlobalScope, so they
 * outlive the receiver's call, and no order is imposed between them.
 */
package com.example.compass.broadcast_receivers

import alarms.DailyAlarmSetup
import alarms.MelriFenAlarmCoroutine
import alarms.PrayerAlarmScheduler
import alarms.RamadanAlarmCoroutine
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Every other broadcast action is ignored.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            // Re-set all alarms only at boot
            GlobalScope.launch(Dispatchers.IO) { PrayerAlarmScheduler.scheduleAlarms() } // Reset salah alarms
            GlobalScope.launch(Dispatchers.IO) { RamadanAlarmCoroutine(2, null).invokeSuspend(Unit) }
            GlobalScope.launch(Dispatchers.IO) { DailyAlarmSetup.setUp(context) }
            GlobalScope.launch(Dispatchers.IO) { MelriFenAlarmCoroutine(2, null).invokeSuspend(Unit) }
        }
    }
}
