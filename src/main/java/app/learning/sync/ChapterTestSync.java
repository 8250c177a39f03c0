/*
 * Coroutine body that saves a chapter test, converted by toEntity, through the repository's local
 * course DAO, leaving the entity's synced field as toEntity set it. create copies the captured
 * test and repository for each run, and invoke resumes the copy with Unit so the body runs once
 * without suspending.
 */
package app.learning.sync;

import com.elrino.learning.model.ChapterTest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ChapterTestSync extends SuspendLambda implements Function2 {
    public final ChapterTest test;
    public final CourseRepositoryImpl repository;

    public ChapterTestSync(ChapterTest chapterTest, CourseRepositoryImpl courseRepositoryImpl, Continuation continuation) {
        super(2, continuation);
        this.test = chapterTest;
        this.repository = courseRepositoryImpl;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChapterTestSync(this.test, this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChapterTestSync) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Any exception from conversion or from the DAO save propagates to the coroutine's caller.
        this.repository.getLocalDataSource().getCourseDao().saveChapterTest(this.test.toEntity());
        return Unit.INSTANCE;
    }
}
