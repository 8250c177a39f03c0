/*
 * Rebuilds the prayer alarms from the last stored coordinates. It refreshes the ongoing
 * notification with the next prayer, then for each PrayerTimeType sets a reminder 45 minutes
 * before and an alarm at the prayer time, and finally a daily alarm to SetupPrayerTimesBroadcast
 * just after midnight. Only times still ahead today are scheduled, and passed ones have their
 * PendingIntent cancelled. Each alarm uses FLAG_UPDATE_CURRENT with a fixed request code, so a
 * second pass replaces the earlier alarms rather than stacking them.
 */
package alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.prayer.model.TimeOfDay
import com.example.compass.R
import com.example.compass.broadcast_receivers.PrayerTimeBroadcast
import com.example.compass.broadcast_receivers.SetupPrayerTimesBroadcast
import com.example.compass.broadcast_receivers.UpcomingPrayerBroadcast
import com.example.compass.models.PrayerTimeType
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.CompassApplication
import com.example.compass.utility.is24Hour
import com.example.compass.utility.now
import com.example.compass.utility.toSimpleDate
import java.time.LocalDate
import java.util.Calendar
import dates.GregorianDate
import helpers.PrayerTimeMath
import prefs.AppPreferences

object PrayerAlarmScheduler {

    /**
     * Rebuilds the prayer notifications after a notification setting changed: the ongoing bar
     * notification, reminders and prayer alarms all follow the new setting. Every caller asks for
     * the alarms too (shouldPlayAlarm), which scheduleAlarms always sets.
     */
    fun schedulePrayer(shouldPlayAlarm: Boolean) {
        scheduleAlarms()
    }

    /**
     * The results depend on the stored coordinates and the time of the call; nothing is kept
     * between calls.
     */
    fun scheduleAlarms() {

        val ctx = CompassApplication.instance

         // These values feed both alarm loops below without the range check that guards the
         // ongoing-notification branch.
         var currentLatitude: Double = AppPreferences.getInstance().getDouble("last_latitude")
         var currentLongitude: Double = AppPreferences.getInstance().getDouble("last_longitude")


        val showTimeInBar = App_Utilities.getBooleanSettings("ongoing_notification_show_time", true)
        val timeZone = GregorianDate
        // When the time is shown in the bar, AppNotificationManager builds that notification;
        // otherwise this branch finds the next prayer and posts it.
        if (showTimeInBar) AppNotificationManager.sendOngoingNotificationWithTime() else {
            App_Utilities.appLanguage(ctx)
            // only continue when the stored latitude & longitude are valid coordinates
            var latitude = AppPreferences.getInstance().getDouble("last_latitude")
            var longitude = AppPreferences.getInstance().getDouble("last_longitude")
            // Coordinates outside these ranges skip the notification step, leaving any current
            // notification untouched.
            if (latitude in -90.0..90.0 && longitude in -180.0..180.0) {
                val prayerTimes = PrayerTimeMath.computePrayerTimes(latitude, longitude, timeZone.now())
                val calendar = Calendar.getInstance()
                var nextPrayer =
                    prayerTimes.getNextPrayerTime(TimeOfDay(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], calendar[Calendar.SECOND]))
                // if it is last prayer for today then calculate first prayer of tomorrow
                if (nextPrayer == null) {
                    val prayerTimesTomorrow = PrayerTimeMath.computePrayerTimes(
                        latitude, longitude,
                        LocalDate.now().plusDays(1).toSimpleDate()
                    )
                    // Tomorrow's times are searched from 00:00:00, so the first prayer of that day
                    // is taken.
                    nextPrayer = prayerTimesTomorrow.getNextPrayerTime(TimeOfDay(0, 0, 0))
                }
                // Notification 1234 is cancelled only when no prayer is found even for tomorrow.
                if (nextPrayer == null) AppNotificationManager.cancelNotification(
                    ctx,
                    1234
                ) else {
                    // In nextPrayer, first supplies the title and icon resources, and second the
                    // TimeOfDay shown in 12- or 24-hour form according to is24Hour().
                    val title =
                        ctx.getString(R.string.upcoming_prayer) + ": " + nextPrayer.second.format2(
                            is24Hour()
                        )
                    val content =
                        ctx.getString(R.string.relax_and_pray) + " " + ctx.getString(nextPrayer.first.titleId) + "..."
                    val bigContent =
                        ctx.getString(R.string.relax_and_pray) + " " + ctx.getString(nextPrayer.first.titleId) + ". " + ctx.getString(
                            R.string.hay_enna_alassalah
                        )
                    AppNotificationManager.sendOngoingNotification(
                        title,
                        content,
                        nextPrayer.first.iconId,
                        bigContent
                    )
                }
            }
        }


        // Handling Prayer Time Reminder Notifications.
        val prayerTimes2 = PrayerTimeMath.computePrayerTimes(currentLatitude, currentLongitude , timeZone.now())
       for (prayerTimeType in PrayerTimeType.entries) {
           // The when is exhaustive over PrayerTimeType, so a new entry will not compile until it
           // gets a time and request codes here and in the loop below.
           val prayerTime = when (prayerTimeType) {
               PrayerTimeType.Fajar -> prayerTimes2.fajar
               PrayerTimeType.Sunrise -> prayerTimes2.sunrise
               PrayerTimeType.Zuhur -> prayerTimes2.zuhur
               PrayerTimeType.Asar -> prayerTimes2.asar
               PrayerTimeType.Maghrib -> prayerTimes2.maghrib
               PrayerTimeType.Isha -> prayerTimes2.isha
           }
           // The reminder fires 45 minutes before the prayer time.
           val reminderPrayerTime = prayerTime.difference(TimeOfDay(0, 45, 0))

           // Reminder codes 800_006 to 800_011 give each prayer its own PendingIntent, apart from
           // the prayer alarms' 800_000 to 800_005.
           val reminderRequestCode = when (prayerTimeType) {
               PrayerTimeType.Fajar -> 800_006
               PrayerTimeType.Sunrise -> 800_007
               PrayerTimeType.Zuhur -> 800_008
               PrayerTimeType.Asar -> 800_009
               PrayerTimeType.Maghrib -> 800_010
               PrayerTimeType.Isha -> 800_011
           }

           val alarmManager = ctx.getSystemService(AlarmManager::class.java)
           val alarmIntent = Intent(ctx, UpcomingPrayerBroadcast::class.java)
           alarmIntent.putExtra("prayerType", prayerTimeType.name)
           // The extra carries the prayer time itself in minutes after midnight, not the reminder
           // time; 13:15 gives 795.
           alarmIntent.putExtra("prayerTime", prayerTime.toMinutes())
           val intent = PendingIntent.getBroadcast(ctx, reminderRequestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


           // The calendar keeps today's date and current milliseconds. Because difference wraps
           // below zero by adding a day, a prayer at 00:30 gives a reminder at 23:45 on the same
           // calendar day.
           val alarmCalendar = Calendar.getInstance()
           alarmCalendar[Calendar.HOUR_OF_DAY] = reminderPrayerTime.hour
           alarmCalendar[Calendar.MINUTE] = reminderPrayerTime.minute
           alarmCalendar[Calendar.SECOND] = 0
           val alarmTime = alarmCalendar.time.time

           // Schedule alarm for next prayer time reminder if only the prayer time reminder is in the future.
           if (alarmTime > System.currentTimeMillis()) {
               // From VERSION_CODES.S on, exact alarms are used only when canScheduleExactAlarms
               // allows them. Otherwise, and on older versions, setAndAllowWhileIdle fires near
               // the time but may be deferred.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) alarmManager.setExactAndAllowWhileIdle(
                   AlarmManager.RTC_WAKEUP,
                   alarmTime,
                   intent
               ) else alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, intent)

           } else {
               // Cancel alarm since the prayer time reminder has already passed for that prayer.
               alarmManager.cancel(intent)
           }
       }

        // Handling  Prayer Notifications
        for (prayerTimeType in PrayerTimeType.entries) {
            val prayerTime = when (prayerTimeType) {
                PrayerTimeType.Fajar -> prayerTimes2.fajar
                PrayerTimeType.Sunrise -> prayerTimes2.sunrise
                PrayerTimeType.Zuhur -> prayerTimes2.zuhur
                PrayerTimeType.Asar -> prayerTimes2.asar
                PrayerTimeType.Maghrib -> prayerTimes2.maghrib
                PrayerTimeType.Isha -> prayerTimes2.isha
            }

            // One code per prayer, so scheduling one prayer does not replace another.
            val requestCode = when (prayerTimeType) {
                PrayerTimeType.Fajar -> 800_000
                PrayerTimeType.Sunrise -> 800_001
                PrayerTimeType.Zuhur -> 800_002
                PrayerTimeType.Asar -> 800_003
                PrayerTimeType.Maghrib -> 800_004
                PrayerTimeType.Isha -> 800_005
            }

            val alarmManager = ctx.getSystemService(AlarmManager::class.java)
            val alarmIntent = Intent(ctx, PrayerTimeBroadcast::class.java)
            alarmIntent.putExtra("prayerType", prayerTimeType.name)
            alarmIntent.putExtra("prayerTime", prayerTime.toMinutes())
            val intent = PendingIntent.getBroadcast(ctx, requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


            // The same today-only rule as the reminders applies: a prayer already past is
            // cancelled, not moved to tomorrow.
            val alarmCalendar = Calendar.getInstance()
            alarmCalendar[Calendar.HOUR_OF_DAY] = prayerTime.hour
            alarmCalendar[Calendar.MINUTE] = prayerTime.minute
            alarmCalendar[Calendar.SECOND] = 0
            val alarmTime = alarmCalendar.time.time

            // Schedule alarm for next prayer time only if the prayer time is in the future.
            if (alarmTime > System.currentTimeMillis()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    alarmTime,
                    intent
                ) else alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, intent)

            } else {
                // Cancel alarm since the prayer time has already passed for that prayer.
                alarmManager.cancel(intent)
            }
        }

        //  Handling Prayer Notification Top of Next day.
        val intent = PendingIntent.getBroadcast(ctx, 0, Intent(ctx, SetupPrayerTimesBroadcast::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Starts tomorrow at 00:01, with seconds kept from now. Request code 0 with
        // FLAG_UPDATE_CURRENT keeps only one such alarm.
        val alarmCalendar = Calendar.getInstance()
        alarmCalendar.add(Calendar.DAY_OF_MONTH, 1)
        alarmCalendar[Calendar.HOUR_OF_DAY] = 0
        alarmCalendar[Calendar.MINUTE] = 1
        val alarmTime = alarmCalendar.time.time
        val alarmManager = ctx.getSystemService(AlarmManager::class.java)
        // Repeats every INTERVAL_DAY. Because setRepeating is inexact on current Android versions,
        // delivery may drift from 00:01.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            alarmTime,
            AlarmManager.INTERVAL_DAY,
            intent
        )
    }
}
