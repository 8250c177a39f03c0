/*
 * Wraps a suspend block bound to one ComposeFragment: invoke builds a fresh instance through
 * create and runs it at once, and the body finishes without suspending.
 */
package compose.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OwnerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeFragment owner;

    public OwnerCoroutine(ComposeFragment composeFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = composeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OwnerCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OwnerCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before touching the owner; getClass then throws
        // NullPointerException when owner is null, and otherwise the body just returns Unit.
        ResultKt.throwOnFailure(result);
        ComposeFragment composeFragment = this.owner;
        composeFragment.getClass();
        return Unit.INSTANCE;
    }
}
