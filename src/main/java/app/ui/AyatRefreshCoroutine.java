package app.ui;

import com.example.compass.fragments.AyatFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import util.DbUtil;

/**
 * Pops the fragment off the back stack once (after its ad). With no suspension point, the coroutine completes on its first
 * resume.
 */
public final class AyatRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AyatFragment fragment;

    public AyatRefreshCoroutine(AyatFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        // Every launch builds a new instance over the same fragment.
        return new AyatRefreshCoroutine(this.fragment, coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AyatRefreshCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        // An incoming failure is rethrown, so the fragment is not popped.
        ResultKt.throwOnFailure(result);
        DbUtil.popBack(fragment);
        return Unit.INSTANCE;
    }
}
