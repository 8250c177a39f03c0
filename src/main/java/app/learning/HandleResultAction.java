/*
 * Coroutine body that maps each QuizEvent from a course load onto CourseViewModel state. A
 * LoadingEvent sets isLoadingState to true. A SuccessEvent clears it and posts the event to
 * contentState and its data to courseState. Any other event only clears it. invoke binds the event
 * to a fresh copy through create and runs that copy once.
 */
package app.learning;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.flow.MutableStateFlow;

import events.LoadingEvent;
import events.QuizEvent;
import events.SuccessEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HandleResultAction extends SuspendLambda implements Function2 {

    public Object value;
    public final CourseViewModel viewModel;

    public HandleResultAction(CourseViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        HandleResultAction action = new HandleResultAction(this.viewModel, completion);
        // The event is kept in value for invokeSuspend, and each event gets its own instance.
        action.value = scope;
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HandleResultAction) create((QuizEvent) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        QuizEvent event = (QuizEvent) this.value;
        boolean isLoading = event instanceof LoadingEvent;
        CourseViewModel vm = this.viewModel;
        Boolean flag;
        if (isLoading) {
            MutableStateFlow loading = vm.isLoadingState;
            flag = Boolean.TRUE;
            // getClass() only forces a NullPointerException if the flow field is null.
            loading.getClass();
            loading.updateState(null, flag);
        } else if (event instanceof SuccessEvent) {
            MutableStateFlow loading = vm.isLoadingState;
            flag = Boolean.FALSE;
            loading.getClass();
            loading.updateState(null, flag);
            // On success the whole event goes to contentState, while only its data payload goes to
            // courseState.
            vm.contentState.post(event);
            vm.courseState.post(((SuccessEvent) event).data);
        } else {
            MutableStateFlow loading = vm.isLoadingState;
            flag = Boolean.FALSE;
            loading.getClass();
            loading.updateState(null, flag);
        }
        return Unit.INSTANCE;
    }
}
