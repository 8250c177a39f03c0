/*
 * Two-argument suspend lambda that finishes in a single step. invoke builds a fresh copy bound to
 * the same screen for the given continuation, then runs invokeSuspend, which returns Unit without
 * ever suspending.
 */
package app.ui.listeners;

import com.example.compass.activities.ReadLansalor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that resets the counter of the given ReadLansalor screen.
 */
public final class LansalorRefreshCoroutine extends SuspendLambda implements Function2 {

    public final ReadLansalor lansalor;

    public LansalorRefreshCoroutine(ReadLansalor lansalor, Continuation completion) {
        super(2, completion);
        this.lansalor = lansalor;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Each launch gets its own instance and continuation, but every instance shares the same
        // ReadLansalor reference.
        return new LansalorRefreshCoroutine(this.lansalor, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is cast and then ignored by the body; only the continuation matters.
        return ((LansalorRefreshCoroutine) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result holds a failure, it is rethrown before any counter work.
        ResultKt.throwOnFailure(result);
        ReadLansalor lansalor = this.lansalor;
        int flags = ReadLansalor.DEFAULT_FLAGS;
        // screenName is read when the body runs, not when the lambda is built, so the current name
        // is the one reset.
        lansalor.getViewModel().resetCounter(lansalor.screenName);
        return Unit.INSTANCE;
    }
}
