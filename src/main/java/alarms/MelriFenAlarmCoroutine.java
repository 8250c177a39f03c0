/*
 * Coroutine body that keeps the daily broadcast alarm for MelriFenNotificationReceiver in line
 * with the user's preferences. It reads an enabled flag and a stored time of day from
 * AppPreferences. When the flag is off, it cancels the alarm. When it is on, it schedules the
 * alarm for the next occurrence of that time, exactly when allowed and inexactly otherwise, then
 * logs the chosen Date. Each run rebuilds the same PendingIntent, so a new run replaces the
 * previous schedule.
 */
package alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.example.compass.broadcast_receivers.MelriFenNotificationReceiver;
import com.example.compass.utility.CompassApplication;
import com.example.compass.utility.UtilityFunctionsKt;

import java.util.Calendar;
import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import prefs.AppPreferences;

public final class MelriFenAlarmCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public MelriFenAlarmCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, since the body uses only the application instance and
        // preferences.
        return new MelriFenAlarmCoroutine(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MelriFenAlarmCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Context instance = CompassApplication.Companion.getInstance();
        // Defaults to true, so the alarm is scheduled when the user has never stored a choice.
        boolean z = AppPreferences.getInstance().getBoolean("isMelriFenNotificationEnabled", true);
        AlarmManager alarmManager = instance.getSystemService(AlarmManager.class);
        // Request code 900001 with this receiver class identifies the alarm, so the cancel and
        // schedule branches both act on the same entry.
        PendingIntent broadcast = PendingIntent.getBroadcast(instance, 900001, new Intent(instance, MelriFenNotificationReceiver.class), 201326592);
        if (!z) {
            UtilityFunctionsKt.tryWithoutCatch(new CancelAlarmAction(alarmManager, broadcast, 0));
        } else {
            // Stored as minutes after midnight
            int i = AppPreferences.getInstance().getInt("melriFenNotificationTime", 1230);
            Calendar calendar = Calendar.getInstance();
            // Splits the stored minutes into hour and minute; the default 1230 gives 1230 / 60 =
            // 20 and 1230 % 60 = 30, that is 20:30.
            calendar.set(11, i / 60);
            calendar.set(12, i % 60);
            calendar.set(13, 0);
            // If today's time has already passed, the alarm moves to the same time tomorrow, so a
            // run at 21:00 with the default schedules 20:30 the next day.
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                calendar.add(5, 1);
            }
            Date time = calendar.getTime();
            // Exact scheduling needs API 31 or later plus permission; the fallback may be
            // delivered later than the requested time.
            if (Build.VERSION.SDK_INT >= 31 && alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(0, time.getTime(), broadcast);
            } else {
                alarmManager.setAndAllowWhileIdle(0, time.getTime(), broadcast);
            }
            // Kind 0 selects the daily deen log message.
            UtilityFunctionsKt.tryWithoutCatch(new LogMelriFenAction(0, time));
        }
        return Unit.INSTANCE;
    }
}
