/*
 * Launchable wrapper around DbUtil.popBack for a KalmasFragment: create copies the held fragment
 * into a new instance for each start, and invoke runs that instance's body at once with Unit as
 * the result.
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
import util.DbUtil;

/**
 * Coroutine body that pops the fragment off the back stack once (after its ad). It has no suspension point, so it completes
 * on its first resume.
 */
public final class KalmasInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set once at construction and carried into every instance create builds.
     */
    public final KalmasFragment fragment;

    public KalmasInitCoroutine(KalmasFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        return new KalmasInitCoroutine(this.fragment, coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast and passed to create, which ignores it; only the continuation is kept.
        return ((KalmasInitCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so popBack is skipped for that run.
        ResultKt.throwOnFailure(result);
        DbUtil.popBack(this.fragment);
        return Unit.INSTANCE;
    }
}
