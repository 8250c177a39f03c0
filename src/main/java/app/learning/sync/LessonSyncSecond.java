/*
 * Coroutine body that saves a lesson, converted by toEntity, through the repository's local course
 * DAO. create builds a new instance holding the same lesson and repository for each run, and
 * invoke resumes that instance with Unit, so the body executes once with no suspension point.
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

public final class LessonSyncSecond extends SuspendLambda implements Function2 {
    public final Lesson lesson;
    public final CourseRepositoryImpl repository;

    public LessonSyncSecond(Lesson lesson, CourseRepositoryImpl courseRepositoryImpl, Continuation continuation) {
        super(2, continuation);
        this.lesson = lesson;
        this.repository = courseRepositoryImpl;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LessonSyncSecond(this.lesson, this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LessonSyncSecond) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Nothing marks the entity synced here; the stored value is whatever toEntity sets.
        this.repository.getLocalDataSource().getCourseDao().saveLesson(this.lesson.toEntity());
        return Unit.INSTANCE;
    }
}
