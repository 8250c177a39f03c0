/*
 * Decides, on each run, whether to ask the view model for the lesson's quiz. The decision uses the
 * fragment's content page count and the current page held in the delegate.
 */
package app.learning.ui;

import com.elrino.learning.fragments.lesson.LessonContentFragment;

import coroutine.LaunchScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import runtime.BackgroundDelegate;

/**
 * Loads the lesson quiz once the last content page is shown (or right away for a single page).
 */
public final class LessonQuizPathSync extends SuspendLambda implements Function2 {
   public final LessonContentFragment fragment;
   /**
    * Holds the current zero-based page index as a Number.
    */
   public final BackgroundDelegate pageIndex;

   public LessonQuizPathSync(LessonContentFragment fragment, BackgroundDelegate pageIndex, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
      this.pageIndex = pageIndex;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LessonQuizPathSync(fragment, pageIndex, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      LessonContentFragment fragment = this.fragment;
      // Nothing happens if the quiz is already loaded. Otherwise the quiz loads for a single page,
      // or when the current index is the last one: with 4 pages, index 3 loads while index 2
      // waits. A count of 0 never loads.
      if (!fragment.getViewModel().isQuizLoaded() && (fragment.contentCount == 1 || fragment.contentCount > 1 && ((Number) pageIndex.getValue()).intValue() == fragment.contentCount - 1)) {
         fragment.getViewModel().loadQuiz(fragment.getLesson().getQuizPath());
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((LessonQuizPathSync) this.create((LaunchScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
