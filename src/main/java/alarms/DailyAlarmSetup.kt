/*
 * Registers fixed daily reminders through AlarmUtils.scheduleDailyAlarm, each under its own
 * request code so they do not replace one another. It adds or removes the check-in reminder
 * depending on CompassSettings.isCheckInActivated, and calling setUp again re-registers the same
 * alarms in place.
 */
package alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.core3.CompassSettings
import com.example.compass.broadcast_receivers.DailyBasisBroadcast

object DailyAlarmSetup {

    fun setUp(context: Context) {
        AlarmUtils.scheduleDailyAlarm(
            context,
            requestCode = 120000, // Prayer Time
            hour = 7,
            minute = 0,
            notificationType = "prayerTime"
        )
        AlarmUtils.scheduleDailyAlarm(
            context,
            requestCode = 120001, // Quran Reading
            hour = 19,
            minute = 0,
            notificationType = "quran"
        )
        AlarmUtils.scheduleDailyAlarm(
            context,
            requestCode = 120002, // Tasbih Reminder
            hour = 13,
            minute = 30,
            notificationType = "tasbih"
        )

        // Daily Check-In: schedule the reminder if not activated, otherwise cancel the alarm schedule
        if (!CompassSettings.isCheckInActivated) {
            // Fires at 10:05, first tomorrow if setUp runs after that time today.
            AlarmUtils.scheduleDailyAlarm(
                context,
                requestCode = 120003, // Daily Check In Reminder
                hour = 10,
                minute = 5,
                notificationType = "checkIn"
            )
        } else {
            // A bare intent is enough to cancel because PendingIntent matching ignores extras, so
            // the same receiver class and request code 120003 identify the check-in alarm.
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(
                PendingIntent.getBroadcast(
                    context,
                    120003,
                    Intent(context, DailyBasisBroadcast::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    }
}
