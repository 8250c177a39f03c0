package com.example.compass.broadcast_receivers

import alarms.RamadanAlarmCoroutine
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.compass.analytics.trackEvent
import com.example.compass.R
import com.example.compass.activities.lockscreens.RamadanPrayerTimeLockscreenActivity
import com.example.compass.activities.lockscreens.RamadanUpcomingLockscreenActivity
import com.example.compass.models.PrayerTimeType
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.CompassApplication
import helpers.PrayerTimeMath
import dates.GregorianDate
import com.example.compass.utility.now
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import prefs.AppPreferences

/**
 * Ramadan alarms set by RamadanAlarmCoroutine: "id" 1 (an hour before Fajr) shows the sehri
 * countdown lock screen up to Fajr; 0 and 2 (after Isha) show the Ramadan prayer-time lock screen
 * for Isha. Then the next alarms are armed.
 */
class RamadanBroadcast : BroadcastReceiver() {
    @Suppress("UNCHECKED_CAST")
    override fun onReceive(context: Context, intent: Intent) {
        trackEvent(null, "qibla_notification_broadcast_receive")
        val id = intent.getIntExtra("id", 0)
        val times = PrayerTimeMath.computePrayerTimes(
            AppPreferences.getInstance().getDouble("last_latitude"),
            AppPreferences.getInstance().getDouble("last_longitude"),
            GregorianDate.now()
        )
        val type = if (id == 1) PrayerTimeType.Fajar else PrayerTimeType.Isha
        val time = if (id == 1) times.fajar else times.isha
        val extras = bundleOf("prayerType" to type.name, "prayerTime" to time.toMinutes())
        postLockscreenAlert(
            context,
            if (id == 1) RamadanUpcomingLockscreenActivity::class.java else RamadanPrayerTimeLockscreenActivity::class.java,
            extras, AppNotificationManager.ramadanNotificationId,
            context.getString(type.titleId), time.format2(true)
        )
        GlobalScope.launch(Dispatchers.IO, block = RamadanAlarmCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
    }
}
