/*
 * Writes the captured string into the view model's feedbackText holder when run, then completes
 * without suspending. Each launch goes through create, which builds a new instance with the same
 * view model and string, and invoke, which runs that instance.
 */
package app.onboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringSaveEffect extends Ce.i_2 implements Function2 {
    public final OnboardingViewModel $viewModel;
    public final String $key;

    public StringSaveEffect(OnboardingViewModel onboardingViewModel, String str, Ae.b_2 continuation) {
        super(2, continuation);
        this.$viewModel = onboardingViewModel;
        this.$key = str;
    }

    @Override
    public final Ae.b_2 create(Object obj, Ae.b_2 continuation) {
        return new StringSaveEffect(this.$viewModel, this.$key, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StringSaveEffect) create((Ue.C_2) coroutineScope, (Ae.b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Be.a_2 suspended = Be.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The string stored in the key field is passed straight to the holder as its new content.
        // No lookup by key happens here.
        this.$viewModel.feedbackText.n(this.$key);
        return Unit.INSTANCE;
    }
}
