/*
 * Coroutine body that asks AppNotificationManager.INSTANCE to send the exclusive notification for
 * the captured Context, once per run, without suspending. invoke makes a copy through create and
 * runs it at once with Unit.
 */
package app.notifications;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.example.compass.utility.AppNotificationManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExclusiveNotificationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed unchanged to sendExclusiveNotification; each copy from create shares it.
     */
    public final Context $context;

    public ExclusiveNotificationJob(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExclusiveNotificationJob(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, but only the continuation reaches the new
        // instance.
        return ((ExclusiveNotificationJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no notification is sent then.
        ResultKt.throwOnFailure(obj);
        AppNotificationManager.INSTANCE.sendExclusiveNotification(this.$context);
        return Unit.INSTANCE;
    }
}
