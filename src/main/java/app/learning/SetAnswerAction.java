/*
 * Coroutine body that records one Answer at a given position in LessonViewModel.lessonState. It
 * copies the current answer list into a mutable list, replaces the entry at index, and writes a
 * new ChapterQuizState that carries that list. The new state keeps the loading flag, the title and
 * the quizzes. Unlike the other lesson actions, it writes through the kotlinx MutableStateFlow
 * with setValue.
 */
package app.learning;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.quiz.ui2.ChapterQuizState;

import com.elrino.learning.model.Answer;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetAnswerAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LessonViewModel viewModel;
    public final int index;
    public final Answer answer;

    public SetAnswerAction(LessonViewModel viewModel, int index, Answer answer, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.index = index;
        this.answer = answer;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        int i = this.index;
        Answer answer = this.answer;
        return new SetAnswerAction(viewModel, i, answer, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetAnswerAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LessonViewModel vm = this.viewModel;
        // Copying first means the list held by the current state is never changed in place, so the
        // old state value stays as it was.
        List list = CollectionsKt.toMutableList((Collection) ((ChapterQuizState) vm.lessonState.getValue()).listOfAnswer);
        // index must lie in 0..size-1 of the answer list, which QuizzesUpdater sizes to the quiz
        // count; an index outside that range makes set throw IndexOutOfBoundsException.
        list.set(this.index, this.answer);
        MutableStateFlow flow = vm.lessonState;
        ChapterQuizState current = (ChapterQuizState) flow.getValue();
        ChapterQuizState newState = current.copy(current.isLoading(), current.getChapterTitle(), current.getListOfQuiz(), list);
        flow.getClass();
        flow.setValue(newState);
        return Unit.INSTANCE;
    }
}
