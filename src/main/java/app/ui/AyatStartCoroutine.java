/*
 * Coroutine body that calls startLoading on its AyatFragment once and returns Unit; with no
 * suspension point it completes on the resume that starts it.
 */
package app.ui;

import com.example.compass.fragments.AyatFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AyatStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AyatFragment fragment;

    public AyatStartCoroutine(AyatFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        return new AyatStartCoroutine(this.fragment, coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance through create and calls its invokeSuspend straight away with
        // Unit, so startLoading runs on the calling thread.
        return ((AyatStartCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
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
