/*
 * Coroutine body that, when run, starts two independent coroutines in GlobalScope on the IO
 * dispatcher: one calls PrayerAlarmScheduler.INSTANCE.scheduleAlarms() and the other runs a
 * RamadanAlarmCoroutine. It returns right after launching, without waiting for either.
 */
package app.notifications;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import alarms.PrayerAlarmScheduler;
import alarms.RamadanAlarmCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartupJob extends SuspendLambda implements Function2 {

    /**
     * The arity comes from the caller, but create always builds copies with 2.
     */
    public StartupJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new StartupJob(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GlobalScope globalScope = GlobalScope.INSTANCE;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Launch both alarm jobs in the global scope on the same dispatcher
        BuildersKt.launch(globalScope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> { PrayerAlarmScheduler.INSTANCE.scheduleAlarms(); return Unit.INSTANCE; });
        // Built with arity 2 and a null continuation; launch drives it from here.
        BuildersKt.launch(globalScope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new RamadanAlarmCoroutine(2, null));
        return Unit.INSTANCE;
    }
}
