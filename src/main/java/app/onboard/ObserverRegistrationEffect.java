/*
 * Adds the captured listener to, or removes it from, the view model's pendingEntries collection,
 * chosen by the add flag, and completes at once without suspending. create rebuilds the effect
 * with the same three captured values and the new continuation, and invoke runs that copy.
 */
package app.onboard;

import calendar.CalendarListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObserverRegistrationEffect extends Ce.i_2 implements Function2 {
    public final boolean $add;
    public final OnboardingViewModel $viewModel;
    public final CalendarListener $observer;

    public ObserverRegistrationEffect(boolean add, OnboardingViewModel onboardingViewModel,
            CalendarListener calendarListener, Ae.b_2 continuation) {
        super(2, continuation);
        this.$add = add;
        this.$viewModel = onboardingViewModel;
        this.$observer = calendarListener;
    }

    @Override
    public final Ae.b_2 create(Object obj, Ae.b_2 continuation) {
        return new ObserverRegistrationEffect(this.$add, this.$viewModel, this.$observer, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is cast but otherwise unused; create only needs the continuation.
        return ((ObserverRegistrationEffect) create((Ue.C_2) coroutineScope, (Ae.b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Be.a_2 suspended = Be.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean add = this.$add;
        CalendarListener listener = this.$observer;
        OnboardingViewModel entry = this.$viewModel;
        // True adds the listener and false removes it. Because the flag is fixed at construction,
        // the caller picks the direction when it builds the effect.
        if (add) {
            entry.pendingEntries.add(listener);
        } else {
            entry.pendingEntries.remove(listener);
        }
        return Unit.INSTANCE;
    }
}
