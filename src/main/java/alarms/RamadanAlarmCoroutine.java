/*
 * Coroutine body that schedules three RamadanBroadcast alarms from prayer times computed at the
 * last saved coordinates. The alarms carry ids 0, 1 and 2 under request codes 900000 to 900002.
 * Alarm 0 fires 20 minutes after today's Isha. Alarm 1 fires one hour before the next Fajr, using
 * tomorrow's Fajr once today's has passed. Alarm 2 fires one hour after today's Isha. Alarms 0 and
 * 2 are cancelled rather than moved when their time has already passed, while alarm 1 is pushed a
 * day forward.
 */
package alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.example.compass.broadcast_receivers.RamadanBroadcast;
import com.example.compass.models.PrayerTimesOfDay;
import com.example.compass.utility.CompassApplication;
import com.example.compass.utility.DateTimeUtilKt;

import java.util.Calendar;
import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import dates.GregorianDate;
import helpers.PrayerTimeMath;
import prefs.AppPreferences;
import app.prayer.model.TimeOfDay;

public final class RamadanAlarmCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create, so invokeSuspend can read it.
     */
    public Object scope;

    public RamadanAlarmCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RamadanAlarmCoroutine ramadanAlarmCoroutine = new RamadanAlarmCoroutine(2, continuation);
        ramadanAlarmCoroutine.scope = obj;
        return ramadanAlarmCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RamadanAlarmCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerTimesOfDay calculatePrayerTimes;
        TimeOfDay plus;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context companion = CompassApplication.Companion.getInstance();
        AlarmManager alarmManager = companion.getSystemService(AlarmManager.class);
        // Both coordinates fall back to 0.0 when no location has been stored.
        double d = AppPreferences.getInstance().getDouble("last_latitude", 0.0);
        double d2 = AppPreferences.getInstance().getDouble("last_longitude", 0.0);
        calculatePrayerTimes = PrayerTimeMath.computePrayerTimes(d, d2, DateTimeUtilKt.now(GregorianDate.Companion));
        // The id extra tells the receiver which alarm fired; extras do not distinguish
        // PendingIntents, so each alarm also needs its own request code.
        PendingIntent broadcast = PendingIntent.getBroadcast(companion, 900000, new Intent(companion, RamadanBroadcast.class).putExtra("id", 0), 201326592);
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, calculatePrayerTimes.getIsha().getHour());
        calendar.set(12, calculatePrayerTimes.getIsha().getMinute());
        calendar.set(13, 0);
        // Adding 20 minutes carries into the hour, so an Isha at 19:45 gives 20:05.
        calendar.add(12, 20);
        long time = calendar.getTime().getTime();
        // A past time is cancelled rather than moved to tomorrow; the log below still prints that
        // time.
        if (time > System.currentTimeMillis()) {
            if (Build.VERSION.SDK_INT >= 31 && alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(0, time, broadcast);
            } else {
                alarmManager.setAndAllowWhileIdle(0, time, broadcast);
            }
        } else {
            alarmManager.cancel(broadcast);
        }
        Log.d("AlarmsUtils", "Ramadan notification 1 set at " + new Date(time));
        TimeOfDay fajar = calculatePrayerTimes.getFajar();
        Calendar calendar2 = Calendar.getInstance();
        // Builds the current wall-clock time as a TimeOfDay, so it can be compared with the
        // computed Fajr.
        TimeOfDay timeOfDay = new TimeOfDay(calendar2.get(11), calendar2.get(12), calendar2.get(13));
        // If Fajr is still ahead today, today's value is used; otherwise Fajr is recomputed for
        // the following date.
        if (fajar.compareTo(timeOfDay) > 0) {
            plus = calculatePrayerTimes.getFajar();
        } else {
            GregorianDate nextDay = DateTimeUtilKt.now(GregorianDate.Companion);
            // Move the date forward by one day
            Calendar dayCalendar = Calendar.getInstance();
            dayCalendar.set(1, nextDay.getYear());
            // GregorianDate months are converted to Calendar's zero-based months here and back
            // below, so 31 March plus one day becomes 1 April.
            dayCalendar.set(2, nextDay.getMonth() - 1);
            dayCalendar.set(5, nextDay.getDay());
            dayCalendar.add(5, 1);
            nextDay.setYear(dayCalendar.get(1));
            nextDay.setMonth(dayCalendar.get(2) + 1);
            nextDay.setDay(dayCalendar.get(5));
            // Reuses the same coordinates with the advanced date, so only the date changes between
            // the two Fajr calculations.
            plus = PrayerTimeMath.computePrayerTimes(d, d2, nextDay).getFajar();
        }
        PendingIntent broadcast2 = PendingIntent.getBroadcast(companion, 900001, new Intent(companion, RamadanBroadcast.class).putExtra("id", 1), 201326592);
        Calendar calendar3 = Calendar.getInstance();
        calendar3.set(11, plus.getHour());
        calendar3.set(12, plus.getMinute());
        calendar3.set(13, 0);
        // One hour before Fajr, so a Fajr at 04:50 gives 03:50.
        calendar3.add(11, -1);
        // If that time is not after now, the same clock time is moved to tomorrow; for example,
        // running at 04:10 with Fajr at 04:50 turns 03:50 today into 03:50 tomorrow.
        if (calendar3.getTime().getTime() <= Calendar.getInstance().getTime().getTime()) {
            calendar3.add(5, 1);
        }
        long time2 = calendar3.getTime().getTime();
        if (time2 > System.currentTimeMillis()) {
            if (Build.VERSION.SDK_INT >= 31 && alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(0, time2, broadcast2);
            } else {
                alarmManager.setAndAllowWhileIdle(0, time2, broadcast2);
            }
        } else {
            alarmManager.cancel(broadcast2);
        }
        Log.d("AlarmsUtils", "Ramadan notification 2 set at " + new Date(time2));
        PendingIntent broadcast3 = PendingIntent.getBroadcast(companion, 900002, new Intent(companion, RamadanBroadcast.class).putExtra("id", 2), 201326592);
        Calendar calendar4 = Calendar.getInstance();
        calendar4.set(11, calculatePrayerTimes.getIsha().getHour());
        calendar4.set(12, calculatePrayerTimes.getIsha().getMinute());
        calendar4.set(13, 0);
        // One hour after Isha, so 19:45 gives 20:45; like alarm 0, it is cancelled below if
        // already past.
        calendar4.add(11, 1);
        long time3 = calendar4.getTime().getTime();
        if (time3 > System.currentTimeMillis()) {
            if (Build.VERSION.SDK_INT >= 31 && alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(0, time3, broadcast3);
            } else {
                alarmManager.setAndAllowWhileIdle(0, time3, broadcast3);
            }
        } else {
            alarmManager.cancel(broadcast3);
        }
        Log.d("AlarmsUtils", "Ramadan notification 3 set at " + new Date(time3));
        return Unit.INSTANCE;
    }
}
