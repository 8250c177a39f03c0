/*
 * Schedules the app's alarms with AlarmManager, each as a broadcast PendingIntent aimed at one
 * receiver class and keyed by a request code. The daily reminders and the AyatOfTheDayBroadcast
 * and DuaOfTheDayBroadcast alarms repeat inexactly about once a day from the next occurrence of a
 * set time. The sehri/iftar alarm fires once, exactly, at a parsed date and time. The system
 * matches a PendingIntent by request code and target, not by extras, so a repeat call with the
 * same code replaces the earlier alarm instead of adding one.
 */
package alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.compass.broadcast_receivers.AlarmBroadcast
import com.example.compass.broadcast_receivers.AyatOfTheDayBroadcast
import com.example.compass.broadcast_receivers.DailyBasisBroadcast
import com.example.compass.broadcast_receivers.DuaOfTheDayBroadcast
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.TimeUtils
import java.util.Calendar

object AlarmUtils {

    /**
     * Sets a daily repeating alarm that sends notificationType to DailyBasisBroadcast. It starts
     * today at hour:minute with seconds zeroed and milliseconds left as they are, pushed a day
     * ahead if that moment has passed; a 13:30 request made at 14:00 first fires tomorrow at
     * 13:30.
     */
    fun scheduleDailyAlarm(context: Context, requestCode: Int, hour: Int, minute: Int, notificationType : String) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, DailyBasisBroadcast::class.java)
        intent.putExtra("notificationType" , notificationType)

        val intervalMillis = AlarmManager.INTERVAL_DAY

        // FLAG_UPDATE_CURRENT writes the new notificationType into any existing PendingIntent with
        // this requestCode, so each reminder needs its own code to keep a separate alarm.
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
        }

        // If the time has already passed today, start tomorrow
        val currentTime = System.currentTimeMillis()
        if (calendar.timeInMillis < currentTime) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // The system may shift each delivery to batch it with other alarms; RTC_WAKEUP wakes the
        // device at the wall-clock time.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            intervalMillis,
            pendingIntent
        )

        Log.d("AlarmsUtils", "schedule daily notification at ${calendar.time}")
    }

    /** The request code of the sehri/iftar alarm (one pending at a time), which cancelling it must match. */
    const val RAMADAN_REQUEST_CODE = 212121

    /**
     * Expects date as year-month-day split on dashes and time as hour:minute, a space and am or
     * pm; "4:30 am" gives hour 4, minute 30, suffix am. A missing part throws an index error, a
     * non-numeric one NumberFormatException, and the month is reduced by one because Calendar
     * months start at 0.
     */
    fun scheduleRamadanAlarm(context: Context, date: String, time: String, soundId : Int) {
        App_Utilities.showToast(context,"Alarm Set")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmBroadcast::class.java)
        intent.putExtra("soundID" , soundId)
        intent.putExtra("requestcode" , 212121)
        // A fixed request code with FLAG_UPDATE_CURRENT means a new sehri/iftar alarm replaces the
        // pending one, carrying the new sound ID.
        val pendingIntent = PendingIntent.getBroadcast(context, 212121, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        val dateValues = date.split("-")
        val timeValues = time.split(":")
        val minuteValues = timeValues[1].split(" ")

        Log.d("alarm_date", dateValues[0].trim())
        Log.d("alarm_date", dateValues[1].trim())
        Log.d("alarm_date", dateValues[2].trim())
        Log.d("alarm_date", timeValues[0].trim())
        Log.d("alarm_date", minuteValues[0].trim())
        Log.d("alarm_date", minuteValues[1].trim())
        Log.d("alarm_date", soundId.toString())

        calendar.apply {
            set(Calendar.YEAR, dateValues[0].trim().toInt())
            set(Calendar.MONTH, dateValues[1].trim().toInt() - 1)
            set(Calendar.DAY_OF_MONTH, dateValues[2].trim().toInt())
            set(Calendar.HOUR_OF_DAY, timeValues[0].trim().toInt())
            set(Calendar.MINUTE, minuteValues[0].trim().toInt())
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND,0)
        }

        Log.d("alarm_date" , calendar.timeInMillis.toString())

        // Any suffix other than am, in any letter case, selects PM. Only the set call belongs to
        // the else branch, so the exact alarm below is scheduled in both cases.
        if (minuteValues[1].trim().equals("am" ,true)) calendar.set(Calendar.AM_PM, Calendar.AM) else
            calendar.set(Calendar.AM_PM, Calendar.PM)
            // A one-shot exact alarm that is allowed to fire while the device is idle; it does not
            // repeat.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
    }

    /**
     * Schedules a daily inexact alarm to AyatOfTheDayBroadcast under request code 112234. It first
     * fires at 08:00 today when TimeUtils reports a positive difference between 08:00 today and
     * now, otherwise at 08:00 tomorrow; seconds and milliseconds keep their current values.
     */
    fun scheduleAyatOfTheDayAlarm(context: Context) {

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(context, AyatOfTheDayBroadcast::class.java)
        val intervalMillis = AlarmManager.INTERVAL_DAY

        val pendingIntent = PendingIntent.getBroadcast(
            context, 112234, intent,  PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        val target1Time = TimeUtils.convertTimeToTodayTime("08:00:00")
        var currentTime = calendar.time
        val diffTarget1 = TimeUtils.getTimeDifferenceForAlarm(target1Time, currentTime)

        if (diffTarget1 > 0) {
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, 8)
                set(Calendar.MINUTE, 0)
            }
        }
        else
        {
            calendar.apply {
                // The day is added before the hour is set, so a call at 21:00 yields 08:00
                // tomorrow.
                add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 8)
                set(Calendar.MINUTE, 0)
            }
        }

        alarmManager.setInexactRepeating(
             AlarmManager.RTC_WAKEUP,
             calendar.timeInMillis,
             intervalMillis,
             pendingIntent
         )

    }

    /**
     * Same steps as scheduleAyatOfTheDayAlarm, but at 09:00 with request code 112245 and
     * DuaOfTheDayBroadcast as target; a repeat call replaces the pending alarm.
     */
    fun scheduleDuaOfTheDayAlarm(context: Context) {

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(context, DuaOfTheDayBroadcast::class.java)
        val intervalMillis = AlarmManager.INTERVAL_DAY

        val pendingIntent = PendingIntent.getBroadcast(
            context, 112245, intent,  PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        val target1Time = TimeUtils.convertTimeToTodayTime("09:00:00")
        var currentTime = calendar.time
        val diffTarget1 = TimeUtils.getTimeDifferenceForAlarm(target1Time, currentTime)

        if (diffTarget1 > 0) {
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, 9)
                set(Calendar.MINUTE, 0)
            }
        }
        else
        {
            calendar.apply {
                add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 9)
                set(Calendar.MINUTE, 0)
            }
        }

        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            intervalMillis,
            pendingIntent
        )

    }

}
