package content;

import Xe.v0_2;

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

/**
 * Stores the chosen date in the calendar UI state.
 */
public final class SetDateCoroutine extends SuspendLambda implements Function2 {
    public final CalendarDay date;
    public final FastingViewModel viewModel;

    public SetDateCoroutine(Continuation continuation, CalendarDay date, FastingViewModel viewModel) {
        super(2, continuation);
        this.date = date;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        // The constructor takes the continuation first, then the date and the view model.
        return new SetDateCoroutine(coroutineScope, this.date, this.viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetDateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any state is read.
        ResultKt.throwOnFailure(result);
        // Dates up to and including today count as valid. Epoch days compare whole dates, and
        // LocalDate.now() uses the system default time zone.
        boolean isDateValid = date.localDate.toEpochDay() <= LocalDate.now().toEpochDay();
        v0_2 flow = viewModel.mutableUiState;
        CalendarUiState old = (CalendarUiState) flow.getValue();
        CalendarUiState newState = CalendarUiState.copy(old, null, null, null, date, false, null, null, null, isDateValid, 0, 1527);
        flow.o(null, newState);
        return Unit.INSTANCE;
    }
}
