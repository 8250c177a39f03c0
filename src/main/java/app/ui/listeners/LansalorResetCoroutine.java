/*
 * Single-step suspend lambda bound to one ReadLansalor. invoke creates a copy for the supplied
 * continuation and runs invokeSuspend at once. That call resets the screen's counter and returns
 * Unit with no suspension point.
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
public final class LansalorResetCoroutine extends SuspendLambda implements Function2 {

    public final ReadLansalor lansalor;

    public LansalorResetCoroutine(ReadLansalor lansalor, Continuation completion) {
        super(2, completion);
        this.lansalor = lansalor;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // A new instance per call keeps continuations apart, while the screen reference is shared.
        return new LansalorResetCoroutine(this.lansalor, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The CoroutineScope cast fails with ClassCastException for any other argument type, even
        // though the body never uses the scope.
        return ((LansalorResetCoroutine) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the reset is skipped on failure.
        ResultKt.throwOnFailure(result);
        ReadLansalor lansalor = this.lansalor;
        int flags = ReadLansalor.DEFAULT_FLAGS;
        // The view model is fetched on each run, and the counter is keyed by the screen's
        // screenName.
        lansalor.getViewModel().resetCounter(lansalor.screenName);
        return Unit.INSTANCE;
    }
}
