package app.names.audio;

import kotlinx.coroutines.CoroutineScope;

import com.example.compass.ui.screen.namesofallah.NamesOfAllahFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that calls refresh() (leave the screen after the interstitial) on the captured fragment once. It never suspends.
 */
public final class FragmentLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NamesOfAllahFragment fragment;

    public FragmentLoadJob(NamesOfAllahFragment namesOfAllahFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = namesOfAllahFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the fragment reference into a new instance, so every launch acts on the same
        // fragment.
        return new FragmentLoadJob(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FragmentLoadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here and refresh() is not called.
        ResultKt.throwOnFailure(obj);
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
