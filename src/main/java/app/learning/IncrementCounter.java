/*
 * Coroutine body that moves a LessonPageViewModel forward one page. It reads currentPageIndex,
 * writes that value plus one, then has the view model show or load the page for the new index.
 * invoke builds a fresh copy through create and runs it straight through.
 */
package app.learning;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import concurrency.CoroutineScope;

public final class IncrementCounter extends SuspendLambda implements Function2 {

    public final LessonPageViewModel viewModel;

    public IncrementCounter(LessonPageViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new IncrementCounter(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IncrementCounter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LessonPageViewModel vm = this.viewModel;
        MutableStateFlow counter = vm.currentPageIndex;
        // No upper bound is checked here: from index 4 the counter becomes 5 whatever the page
        // count, and showOrLoadPage then works from 5.
        int next = ((Number) counter.getValue()).intValue() + 1;
        counter.updateState(null, new Integer(next));
        // The index is written before showOrLoadPage runs, so that call sees the new value.
        vm.showOrLoadPage();
        return Unit.INSTANCE;
    }
}
