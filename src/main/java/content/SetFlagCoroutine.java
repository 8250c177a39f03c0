/*
 * Coroutine body that writes a boolean into the enableCollapse slot of the calendar UI state,
 * copying the current CalendarUiState from the view model's flow and setting the copy back in a
 * single resume.
 */
package content;

import calendar.CalendarViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.calendar.CalendarUiState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalendarViewModel viewModel;
    /**
     * Stored at construction and passed unchanged into each instance create builds.
     */
    public final boolean flag;

    public SetFlagCoroutine(CalendarViewModel viewModel, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        return new SetFlagCoroutine(this.viewModel, this.flag, coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetFlagCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown, leaving the state unchanged.
        ResultKt.throwOnFailure(result);
        MutableStateFlow<CalendarUiState> flow = viewModel.getMutableUiState();
        CalendarUiState old = (CalendarUiState) flow.getValue();
        // The fifth argument, normally old.getEnableCollapse(), is replaced by flag; e.g. flag
        // false makes it false even if it was true before, and all ten other fields are kept.
        CalendarUiState newState = old.copy(old.getCalendarMode(), old.getCalendarCategory(), old.getInitialWeekday(), old.getChosenWeekday(), flag, old.getListOfCalendarWeekday(), old.getListOfCalenderCell(), old.getListOfFastingDay(), old.getListOfIslamicEvent(), old.getAllowCheckInEatFasting(), old.getTotalDayEatFasting());
        flow.setValue(newState);
        return Unit.INSTANCE;
    }
}
