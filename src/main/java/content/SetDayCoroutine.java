/*
 * Coroutine body that stores a CalendarDay as the initial weekday of the calendar UI state by
 * reading the MutableStateFlow value, building a copy and setting it back in one resume.
 */
package content;

import calendar.CalendarViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.calendar.CalendarUiState;

import calendar.CalendarDay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetDayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalendarViewModel viewModel;
    public final CalendarDay day;

    /**
     * The parameters arrive as continuation, day, viewModel, and create passes them in that order.
     */
    public SetDayCoroutine(Continuation continuation, CalendarDay day, CalendarViewModel viewModel) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.day = day;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        return new SetDayCoroutine(coroutineScope, this.day, this.viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetDayCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow<CalendarUiState> flow = viewModel.getMutableUiState();
        CalendarUiState old = (CalendarUiState) flow.getValue();
        // Only the third argument is replaced, by day; the other ten are read from old, so the
        // rest of the state carries over.
        CalendarUiState newState = old.copy(old.getCalendarMode(), old.getCalendarCategory(), this.day, old.getChosenWeekday(), old.getEnableCollapse(), old.getListOfCalendarWeekday(), old.getListOfCalenderCell(), old.getListOfFastingDay(), old.getListOfIslamicEvent(), old.getAllowCheckInEatFasting(), old.getTotalDayEatFasting());
        // Setting a state equal to the current one leaves the flow unchanged and wakes no
        // collectors, since MutableStateFlow compares by equals.
        flow.setValue(newState);
        return Unit.INSTANCE;
    }
}
