/*
 * Coroutine body that converts a chapter test to its entity, marks it as synced and saves it
 * through the repository's local course DAO. create copies the captured test and repository into a
 * fresh instance for each run, and invoke runs that copy straight to completion without
 * suspending.
 */
package app.learning.sync;

import app.learning.entity.ChapterTestEntity;

import com.elrino.learning.model.ChapterTest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ChapterTestMarkSync extends SuspendLambda implements Function2 {
    public final ChapterTest test;
    public final CourseRepositoryImpl repository;

    public ChapterTestMarkSync(ChapterTest chapterTest, CourseRepositoryImpl courseRepositoryImpl, Continuation continuation) {
        super(2, continuation);
        this.test = chapterTest;
        this.repository = courseRepositoryImpl;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChapterTestMarkSync(this.test, this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChapterTestMarkSync) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resumption before any work is done.
        ResultKt.throwOnFailure(result);
        ChapterTestEntity entity = this.test.toEntity();
        // Set after conversion so the stored row is flagged synced whatever toEntity produced.
        entity.synced = true;
        this.repository.getLocalDataSource().getCourseDao().saveChapterTest(entity);
        return Unit.INSTANCE;
    }
}
