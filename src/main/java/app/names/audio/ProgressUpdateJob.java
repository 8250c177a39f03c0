/*
 * Coroutine body that recomputes the playback progress fraction in the view model's shared uiState
 * from currentPosition and duration, unless isSeeking is true. It reads and writes that state once
 * and returns without suspending. invoke creates a fresh copy through create and runs it at once.
 */
package app.names.audio;

import kotlinx.coroutines.CoroutineScope;

import app.names.audio.ComposableStateHolder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Its uiState is both read and written here.
     */
    public final PlayerViewModel viewModel;

    public ProgressUpdateJob(PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressUpdateJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ComposableStateHolder composableStateHolder = this.viewModel.uiState;
        // Progress is position / duration, only updated while not seeking
        if (!((Boolean) composableStateHolder.isSeeking.getValue()).booleanValue()) {
            // The cast makes this float division: position 30 over duration 120 gives 0.25, while
            // duration 0 yields Infinity or NaN, not an exception.
            composableStateHolder.progress.setValue((float) composableStateHolder.currentPosition.getIntValue() / composableStateHolder.duration.getIntValue());
        }
        return Unit.INSTANCE;
    }
}
