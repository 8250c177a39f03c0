/*
 * Coroutine body that converts a lesson to its entity and saves it through the repository's local
 * course DAO. Each run gets a fresh copy from create carrying the same lesson and repository, and
 * invoke resumes it with Unit, so the save runs once on the calling coroutine without suspending.
 */
package app.learning.sync;

import com.elrino.learning.model.Lesson;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LessonSyncFirst extends SuspendLambda implements Function2 {
    public final Lesson lesson;
    public final CourseRepositoryImpl repository;

    public LessonSyncFirst(Lesson lesson, CourseRepositoryImpl courseRepositoryImpl, Continuation continuation) {
        super(2, continuation);
        this.lesson = lesson;
        this.repository = courseRepositoryImpl;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LessonSyncFirst(this.lesson, this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LessonSyncFirst) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so the save is skipped.
        ResultKt.throwOnFailure(result);
        this.repository.getLocalDataSource().getCourseDao().saveLesson(this.lesson.toEntity());
        return Unit.INSTANCE;
    }
}
