/*
 * Coroutine body that puts a picked CalendarDay into the calendar UI state: it reads the current
 * CalendarUiState from the view model's MutableStateFlow, copies it with the day in the
 * chosen-weekday position and a fresh check-in flag, and sets it back, all in one resume.
 */
package content;

import calendar.CalendarViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.calendar.CalendarUiState;

import calendar.CalendarDay;

import java.time.LocalDate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetDateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalendarDay date;
    public final CalendarViewModel viewModel;

    public SetDateCoroutine(Continuation continuation, CalendarDay date, CalendarViewModel viewModel) {
        super(2, continuation);
        this.date = date;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        return new SetDateCoroutine(coroutineScope, this.date, this.viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetDateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // True when the day is today or earlier, compared by epoch day in the system default zone;
        // e.g. today 19000 and day 19001 gives false, while day 19000 gives true.
        boolean isDateValid = date.localDate.toEpochDay() <= LocalDate.now().toEpochDay();
        MutableStateFlow<CalendarUiState> flow = viewModel.getMutableUiState();
        CalendarUiState old = (CalendarUiState) flow.getValue();
        // Only the fourth argument (chosen weekday) and the tenth (allowCheckInEatFasting) change;
        // all other fields come from old.
        CalendarUiState newState = old.copy(old.getCalendarMode(), old.getCalendarCategory(), old.getInitialWeekday(), date, old.getEnableCollapse(), old.getListOfCalendarWeekday(), old.getListOfCalenderCell(), old.getListOfFastingDay(), old.getListOfIslamicEvent(), isDateValid, old.getTotalDayEatFasting());
        flow.setValue(newState);
        return Unit.INSTANCE;
    }
}
