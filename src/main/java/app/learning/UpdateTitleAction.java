/*
 * Coroutine body that puts a new chapter title into LessonViewModel.lessonState by copying the
 * current ChapterQuizState with that title and writing the copy back. invoke builds a fresh copy
 * holding the same view model and title and runs it at once.
 */
package app.learning;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.flow.MutableStateFlow;
import app.quiz.ui2.ChapterQuizState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import concurrency.CoroutineScope;

public final class UpdateTitleAction extends SuspendLambda implements Function2 {

    public final LessonViewModel viewModel;
    public final String title;

    public UpdateTitleAction(LessonViewModel viewModel, String title, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.title = title;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new UpdateTitleAction(this.viewModel, this.title, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateTitleAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the state is read or written.
        ResultKt.throwOnFailure(result);
        MutableStateFlow flow = this.viewModel.lessonState;
        // Only the title is supplied; the quiz list and answer arguments are passed as null, the
        // same helper QuizzesUpdater calls with a list and answers.
        ChapterQuizState newState = ChapterQuizState.copy((ChapterQuizState) flow.getValue(), this.title, null, null, 13);
        // getClass() only forces a NullPointerException if the flow is null before it is written.
        flow.getClass();
        flow.updateState(null, newState);
        return Unit.INSTANCE;
    }
}
