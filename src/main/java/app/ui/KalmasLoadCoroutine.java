/*
 * Coroutine body that calls DbUtil.loadData on its KalmasFragment and returns Unit; lacking any
 * suspension point, it finishes within the first resume.
 */
package app.ui;

import com.example.compass.fragments.KalmasFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import util.DbUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KalmasLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KalmasFragment fragment;

    public KalmasLoadCoroutine(KalmasFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        // A fresh instance per start keeps the same fragment, so this object can be launched
        // repeatedly.
        return new KalmasLoadCoroutine(this.fragment, coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body on the calling thread right after create, passing Unit as the result.
        return ((KalmasLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result so loadData does not run for it.
        ResultKt.throwOnFailure(result);
        DbUtil.loadData(fragment);
        return Unit.INSTANCE;
    }
}
