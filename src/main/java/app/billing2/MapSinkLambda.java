/*
 * Takes a Map as a suspend block and hands it to BillingManager.purchasesState.update, completing
 * in one step without suspending. invoke builds a new instance through create, which stores the
 * map in L$0, then runs it.
 */
package app.billing2;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MapSinkLambda extends SuspendLambda implements Function2 {
    public Object L$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MapSinkLambda mapSinkLambda = new MapSinkLambda(2, continuation);
        mapSinkLambda.L$0 = obj;
        return mapSinkLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapSinkLambda) create((Map) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A non-Map argument fails earlier, at the cast in invoke, while a null map passes that
        // cast and reaches update unchanged.
        Map map = (Map) this.L$0;
        BillingManager.purchasesState.update(map);
        return Unit.INSTANCE;
    }

    public MapSinkLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
