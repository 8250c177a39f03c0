/*
 * Coroutine body that makes a CalendarCategory the selected category of the calendar UI state: it
 * reads the current state from the view model's MutableStateFlow, copies it with item in place of
 * the category and sets it back, finishing in one resume.
 */
package content;

import calendar.CalendarViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.calendar.CalendarUiState;

import calendar.CalendarCategory;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2, so invoke takes and returns Object like the other coroutine
 * bodies.
 */
public final class SetSelectedItemCoroutine extends SuspendLambda implements Function2 {
    public final CalendarViewModel viewModel;
    public final CalendarCategory item;

    public SetSelectedItemCoroutine(CalendarViewModel viewModel, CalendarCategory item, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        return new SetSelectedItemCoroutine(this.viewModel, this.item, coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetSelectedItemCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the state is read.
        ResultKt.throwOnFailure(result);
        MutableStateFlow<CalendarUiState> flow = viewModel.getMutableUiState();
        CalendarUiState old = (CalendarUiState) flow.getValue();
        // Only the second argument changes; calendar mode, weekdays, cell lists, events and
        // fasting fields come from old.
        CalendarUiState newState = old.copy(old.getCalendarMode(), item, old.getInitialWeekday(), old.getChosenWeekday(), old.getEnableCollapse(), old.getListOfCalendarWeekday(), old.getListOfCalenderCell(), old.getListOfFastingDay(), old.getListOfIslamicEvent(), old.getAllowCheckInEatFasting(), old.getTotalDayEatFasting());
        flow.setValue(newState);
        return Unit.INSTANCE;
    }
}
