/*
 * Coroutine body that stores a course as a synced entity by calling the course DAO's insertion
 * adapter directly inside a Room transaction. create and invoke rebuild the lambda with the
 * captured course and repository and run it once, with no suspension point.
 */
package app.learning.sync;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.learning.entity.CourseEntity;
import app.lansalor.CourseDaoImpl;

import com.elrino.learning.database.LearningDatabase_Impl;
import com.elrino.learning.model.Course;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CourseSaveTransaction extends SuspendLambda implements Function2 {
    public final Course course;
    public final CourseRepositoryImpl repository;

    public CourseSaveTransaction(Course course, CourseRepositoryImpl courseRepositoryImpl, Continuation continuation) {
        super(2, continuation);
        this.course = course;
        this.repository = courseRepositoryImpl;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CourseSaveTransaction(this.course, this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CourseSaveTransaction) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CourseEntity entity = this.course.toEntity();
        // Marked synced after conversion so the inserted row carries the flag.
        entity.synced = true;
        CourseDaoImpl courseDaoImpl = (CourseDaoImpl) this.repository.courseDao;
        RoomDatabase database = (LearningDatabase_Impl) courseDaoImpl.database;
        // Room rejects a blocking transaction begun from inside a suspending transaction, so this
        // check must precede beginTransaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((EntityInsertionAdapter) courseDaoImpl.courseInsertionAdapter).insert(entity);
            // Only marking success before endTransaction commits; if insert throws, endTransaction
            // in finally rolls back and the exception propagates.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
