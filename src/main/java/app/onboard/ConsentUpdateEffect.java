/*
 * Runs as a coroutine body that writes the captured boolean into the view model's isSubmitting
 * holder and then completes without suspending. Each launch goes through create, which builds a
 * fresh copy bound to the new continuation, and invoke, which runs that copy.
 */
package app.onboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConsentUpdateEffect extends Ce.i_2 implements Function2 {
    public final OnboardingViewModel $viewModel;
    public final boolean $value;

    public ConsentUpdateEffect(OnboardingViewModel onboardingViewModel, boolean value, Ae.b_2 continuation) {
        super(2, continuation);
        this.$viewModel = onboardingViewModel;
        this.$value = value;
    }

    @Override
    public final Ae.b_2 create(Object obj, Ae.b_2 continuation) {
        return new ConsentUpdateEffect(this.$viewModel, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument is cast to the scope type even though create ignores it, so a value
        // of any other type fails here with a ClassCastException.
        return ((ConsentUpdateEffect) create((Ue.C_2) coroutineScope, (Ae.b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Be.a_2 suspended = Be.a_2.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any state is written.
        ResultKt.throwOnFailure(obj);
        Xe.v0_2 mutableStateFlow = this.$viewModel.isSubmitting;
        Boolean boolV = this.$value;
        mutableStateFlow.getClass();
        mutableStateFlow.o(null, boolV);
        return Unit.INSTANCE;
    }
}
