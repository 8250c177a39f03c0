/*
 * Runs as a two-argument suspend block that takes a g2.b_2 object, calls its b() method and then
 * empties its a collection, finishing without ever suspending. create copies the argument into a
 * fresh instance, which invoke then runs at once.
 */
package app.billing2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearCacheLambda extends SuspendLambda implements Function2 {
    public Object L$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearCacheLambda clearCacheLambda = new ClearCacheLambda(2, continuation);
        clearCacheLambda.L$0 = obj;
        return clearCacheLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheLambda) create((g2.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failed result; otherwise the passed value is
        // ignored.
        ResultKt.throwOnFailure(obj);
        g2.b_2 resourceCache = (g2.b_2) this.L$0;
        resourceCache.b();
        resourceCache.a.clear();
        return Unit.INSTANCE;
    }

    public ClearCacheLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
