/*
 * Coroutine body run for each QuizEvent on a LessonPageViewModel. invoke uses create to make a
 * fresh copy bound to the event, then runs that copy once to completion without suspending. The
 * copy shares the view model, key and cacheAnswer of the original and keeps the event in value for
 * invokeSuspend to read.
 */
package app.learning;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import events.QuizEvent;
import events.SuccessEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheResultAction extends SuspendLambda implements Function2 {

    public Object value;
    public final LessonPageViewModel viewModel;
    public final boolean cacheAnswer;
    public final int key;

    public CacheResultAction(LessonPageViewModel viewModel, int key, boolean cacheAnswer, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.key = key;
        this.cacheAnswer = cacheAnswer;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int i = this.key;
        boolean cache = this.cacheAnswer;
        CacheResultAction action = new CacheResultAction(viewModel, i, cache, completion);
        // value carries the event from create into invokeSuspend, and each invocation gets its own
        // instance, so events handled one after another never overwrite each other's value.
        action.value = value;
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CacheResultAction) create((QuizEvent) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, the result is rethrown here, before any
        // view model state is touched.
        ResultKt.throwOnFailure(result);
        QuizEvent event = (QuizEvent) this.value;
        // Success events are always cached under key and always posted.
        // Every other event is always posted and never cached.
        boolean isResult = event instanceof SuccessEvent;
        LessonPageViewModel vm = this.viewModel;
        if (isResult) {
            vm.contentsLoaded.put(new Integer(this.key), ((SuccessEvent) event).data);
            vm.pageState.post(event);
        } else {
            vm.pageState.post(event);
        }
        return Unit.INSTANCE;
    }
}
