/*
 * Coroutine body that forwards each List it receives to CourseViewModel.chaptersState by posting
 * it. invoke binds the list to a fresh copy through create and runs that copy straight through
 * without suspending.
 */
package app.learning;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveListAction extends SuspendLambda implements Function2 {

    public Object value;
    public final CourseViewModel repository;

    public SaveListAction(CourseViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object list, Continuation completion) {
        SaveListAction action = new SaveListAction(this.repository, completion);
        // value holds the list for invokeSuspend, and a new instance per list keeps separate calls
        // apart.
        action.value = list;
        return action;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((SaveListAction) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything is posted.
        ResultKt.throwOnFailure(result);
        List list = (List) this.value;
        this.repository.chaptersState.post(list);
        return Unit.INSTANCE;
    }
}
