/*
 * Coroutine body that loads a Quizzes result into LessonViewModel.lessonState. It may cut the quiz
 * list to the first currentPageIndex entries, builds an answer list of the same length filled with
 * nulls, and writes both into a copy of the current ChapterQuizState. An empty quiz list leaves
 * the state untouched.
 */
package app.learning;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.flow.MutableStateFlow;
import app.quiz.ui2.ChapterQuizState;

import com.elrino.learning.model.Quizzes;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class QuizzesUpdater extends SuspendLambda implements Function2 {

    public Object value;
    public final LessonViewModel viewModel;

    public QuizzesUpdater(LessonViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object quizzes, Continuation completion) {
        QuizzesUpdater updater = new QuizzesUpdater(viewModel, completion);
        updater.value = quizzes;
        return updater;
    }

    @Override
    public final Object invoke(Object quizzes, Object continuation) {
        return ((QuizzesUpdater) create((Quizzes) quizzes, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Quizzes quizzes = (Quizzes) this.value;
        if (quizzes.getQuizzes().isEmpty()) {
            return Unit.INSTANCE;
        }
        LessonViewModel vm = this.viewModel;
        List list;
        int pageIndex = vm.currentPageIndex;
        // The list is cut only when the index lies strictly between 0 and the size. Example: with
        // five quizzes, index 2 keeps the first two, while index 0, or 5 and above, keeps all
        // five.
        if (pageIndex > 0 && pageIndex < quizzes.getQuizzes().size()) {
            list = CollectionsKt.take(quizzes.getQuizzes(), vm.currentPageIndex);
        } else {
            list = quizzes.getQuizzes();
        }
        MutableStateFlow flow = vm.lessonState;
        ChapterQuizState current = (ChapterQuizState) flow.getValue();
        int i = 0;
        int size = list.size();
        // One null slot per quiz means every quiz starts unanswered, and answers can later be set
        // by position, as SetAnswerAction does with list.set.
        List answers = new ArrayList(size);
        while (i < size) {
            answers.add(null);
            i++;
        }
        ChapterQuizState newState = ChapterQuizState.copy(current, null, list, answers, 2);
        // getClass() only forces a NullPointerException if the flow is null before it is written.
        flow.getClass();
        flow.updateState(null, newState);
        return Unit.INSTANCE;
    }
}
