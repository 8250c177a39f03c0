/*
 * Coroutine body that calls startLoading on its KalmasFragment once and returns Unit; it never
 * suspends, so the first resume completes it.
 */
package app.ui;

import com.example.compass.fragments.KalmasFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KalmasStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KalmasFragment fragment;

    public KalmasStartCoroutine(KalmasFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        // create ignores its first argument and keeps only the continuation and the held fragment.
        return new KalmasStartCoroutine(this.fragment, coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke calls invokeSuspend directly, so startLoading runs on the caller's thread.
        return ((KalmasStartCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the incoming result is rethrown before startLoading is reached.
        ResultKt.throwOnFailure(result);
        fragment.startLoading();
        return Unit.INSTANCE;
    }
}
