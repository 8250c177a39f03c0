/*
 * Coroutine body that moves a QuizViewModel2 on to its next quiz. It first writes a reset copy of
 * quizState, then increments currentIndex and logs it. If the index has passed the end of
 * quizzesState2 it calls onFinished; otherwise it puts the quiz at the new index into quizState.
 * invoke builds a fresh copy through create and runs it at once.
 */
package app.learning;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.flow.MutableStateFlow;
import app.learning.ui.LessonQuizClickListener;
import app.learning.ui.LessonQuizState;

import android.util.Log;

import com.elrino.learning.model.Quiz;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import concurrency.CoroutineScope;

public final class GoToNextQuizAction extends SuspendLambda implements Function2 {

    public final QuizViewModel2 viewModel;
    public final LessonQuizClickListener onFinished;

    public GoToNextQuizAction(QuizViewModel2 viewModel, LessonQuizClickListener onFinished, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onFinished = onFinished;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new GoToNextQuizAction(this.viewModel, this.onFinished, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GoToNextQuizAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        QuizViewModel2 vm = this.viewModel;
        MutableStateFlow state = vm.quizState;
        LessonQuizState newState = LessonQuizState.copy((LessonQuizState) state.getValue(), null, null, 3);
        // getClass() only forces a NullPointerException if the flow is null before it is written.
        state.getClass();
        state.updateState(null, newState);
        // currentIndex is incremented before the bounds test, so after the last quiz it is left
        // one past the end.
        vm.currentIndex++;
        String message = "gotoNextQuiz - current index = " + vm.currentIndex;
        Log.d(vm.tag, message);
        int index = vm.currentIndex;
        MutableStateFlow quizzes = vm.quizzesState2;
        // Example: with three quizzes, moving on from index 2 gives 3, and since 3 > 2 control
        // goes to onFinished and quizState receives no quiz.
        if (index > ((List) quizzes.getValue()).size() - 1) {
            this.onFinished.invoke();
            return Unit.INSTANCE;
        }
        // The quiz list is read from quizzesState2 a second time here; the test above has already
        // guaranteed the index is not past its end.
        Quiz current = (Quiz) ((List) quizzes.getValue()).get(vm.currentIndex);
        MutableStateFlow state1 = vm.quizState;
        LessonQuizState newState1 = LessonQuizState.copy((LessonQuizState) state1.getValue(), current, null, 2);
        state1.getClass();
        state1.updateState(null, newState1);
        return Unit.INSTANCE;
    }
}
