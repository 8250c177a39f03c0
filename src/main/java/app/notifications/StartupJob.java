package app.notifications;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

import Ue.F_2;
import Ue.S_2;

import alarms.PrayerAlarmScheduler;
import alarms.RamadanAlarmCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Startup coroutine that launches the prayer and Ramadan alarm jobs in GlobalScope, so they are
 * not tied to the caller's scope.
 */
public final class StartupJob extends SuspendLambda implements Function2 {

    public StartupJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create always passes arity 2, matching the two-argument invoke.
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
        bf.e_2 defaultDispatcher = S_2.a;
        bf.d_2 dispatcher = bf.d_2.b;
        // Launch both alarm jobs in the global scope on the same dispatcher
        F_2.u(globalScope, dispatcher, null, new PrayerAlarmScheduler(2, null), 2);
        F_2.u(globalScope, dispatcher, null, new RamadanAlarmCoroutine(2, null), 2);
        // The body returns Unit without suspending.
        return Unit.INSTANCE;
    }
}
