/*
 * Coroutine body that keeps a single broadcast alarm for ExclusiveNotificationReceiver in step
 * with current state. It builds the same PendingIntent on every run, then either schedules it for
 * the next 10:00 or cancels it. It schedules only while isEidAlAdhaEnded reports false and the
 * remote config flag is on. Running it again replaces the earlier alarm for that intent rather
 * than adding a second one, and the outcome is logged or cancelled through small Function0
 * wrappers.
 */
package alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.example.compass.broadcast_receivers.ExclusiveNotificationReceiver;
import com.example.compass.utility.CompassApplication;
import com.example.compass.utility.DateTimeUtilKt;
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

import app.remoteconfig.ConfigFlows;

public final class ExclusiveAlarmCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public ExclusiveAlarmCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped because invokeSuspend never reads it; arity 2 matches the
        // (scope, continuation) shape of Function2.
        return new ExclusiveAlarmCoroutine(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ExclusiveAlarmCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any alarm work starts.
        ResultKt.throwOnFailure(obj);
        Context instance = CompassApplication.Companion.getInstance();
        AlarmManager alarmManager = instance.getSystemService(AlarmManager.class);
        // Request code 900002 together with the receiver class identifies this alarm, so the
        // cancel branch hits the same alarm that the schedule branch sets.
        PendingIntent broadcast = PendingIntent.getBroadcast(instance, 900002, new Intent(instance, ExclusiveNotificationReceiver.class), 201326592);
        // Both conditions must hold to schedule; if either fails, any alarm set by an earlier run
        // is cancelled.
        if (!DateTimeUtilKt.isEidAlAdhaEnded() && ConfigFlows.getInstance().getExclusiveNotificationEnabled()) {
            Calendar calendar = Calendar.getInstance();
            // Sets the hour of day to 10, then minute and second to 0 on the current date; the
            // millisecond field keeps its current value.
            calendar.set(11, 10);
            calendar.set(12, 0);
            calendar.set(13, 0);
            // Rolls past times to tomorrow, so at 14:30 the alarm goes to 10:00 the next day,
            // while at 09:15 it stays at 10:00 today.
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                calendar.add(5, 1);
            }
            Date time = calendar.getTime();
            // An exact alarm is used only from API 31 when the app may schedule exact alarms;
            // otherwise the inexact idle-allowed variant is used.
            if (Build.VERSION.SDK_INT >= 31 && alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(0, time.getTime(), broadcast);
            } else {
                alarmManager.setAndAllowWhileIdle(0, time.getTime(), broadcast);
            }
            // Kind 1 selects the exclusive-notification log message.
            UtilityFunctionsKt.tryWithoutCatch(new LogMelriFenAction(1, time));
        } else {
            UtilityFunctionsKt.tryWithoutCatch(new CancelAlarmAction(alarmManager, broadcast, 1));
        }
        return Unit.INSTANCE;
    }
}
