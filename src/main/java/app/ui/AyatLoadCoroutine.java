/*
 * Coroutine body that calls DbUtil.loadData on the AyatFragment it was built with; it has no
 * suspension point, so one resume runs it to the end and returns Unit.
 */
package app.ui;

import com.example.compass.fragments.AyatFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import util.DbUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AyatLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AyatFragment fragment;

    public AyatLoadCoroutine(AyatFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        // Each start gets a fresh instance holding the same fragment, so one object can be
        // launched more than once.
        return new AyatLoadCoroutine(this.fragment, coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AyatLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so loadData is skipped for that run.
        ResultKt.throwOnFailure(result);
        DbUtil.loadData(fragment);
        return Unit.INSTANCE;
    }
}
