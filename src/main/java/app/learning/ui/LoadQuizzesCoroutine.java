/*
 * Stores a Quizzes value into the fragment's lesson when invoked with it. invoke passes the value
 * to create, which builds a fresh coroutine holding it in the quizzes field. invokeSuspend then
 * hands that value to setQuizzes without suspending.
 */
package app.learning.ui;

import com.elrino.learning.fragments.lesson.LessonContentFragment;
import com.elrino.learning.model.Quizzes;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadQuizzesCoroutine extends SuspendLambda implements Function2 {
   /**
    * Set only in create; invokeSuspend casts it to Quizzes.
    */
   public Object quizzes;
   public final LessonContentFragment fragment;

   public LoadQuizzesCoroutine(LessonContentFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      LoadQuizzesCoroutine coroutine = new LoadQuizzesCoroutine(fragment, completion);
      coroutine.quizzes = value;
      return (Continuation)coroutine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows any failure delivered on resumption before the lesson is touched.
      ResultKt.throwOnFailure(result);
      fragment.getLesson().setQuizzes((Quizzes) quizzes);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((LoadQuizzesCoroutine) this.create((Quizzes) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
