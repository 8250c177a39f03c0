/*
 * Coroutine body that copies a course's progress into a progress holder. create makes a fresh
 * instance bound to the same course and holder for each new continuation, and invoke builds one
 * and runs it with Unit. invokeSuspend then does its work in a single step without suspending.
 */
package app.learning2;

import Ae.b_2;

import Be.a_2;

import Ce.i_2;

import Ue.C_2;

import com.elrino.learning.model.Course;

import f0.b0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CourseProgressUpdater extends i_2 implements Function2 {
    public final Course course;
    public final b0_2 progressState;

    public CourseProgressUpdater(Course course, b0_2 progressState, b_2 continuation) {
        super(2, continuation);
        this.course = course;
        this.progressState = progressState;
    }

    @Override
    public final b_2 create(Object obj, b_2 continuation) {
        return new CourseProgressUpdater(this.course, this.progressState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CourseProgressUpdater) create((C_2) obj, (b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the progress is read.
        ResultKt.throwOnFailure(obj);
        this.progressState.i(this.course.getProgress());
        return Unit.INSTANCE;
    }
}
