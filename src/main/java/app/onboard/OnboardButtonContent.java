/*
 * Composable content for the button area. It draws a padded box with a fixed background color and
 * places a column built by OnboardSuggestionsListBuilder inside it. All seven captured values are
 * passed through unchanged to that builder.
 */
package app.onboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardButtonContent implements Function2 {
    public final Function2 $actions;
    public final f0.U0_2 $error;
    public final Function1 $onButtonClick;
    public final String $onLeftAction;
    public final Function1 $onRightAction;
    public final f0.W_2 $settingVisibility;
    public final q0.p_2 $viewModel;

    public OnboardButtonContent(q0.p_2 viewModel, Function2 function2,
            f0.U0_2 mutableBooleanState, f0.W_2 backgroundDelegate,
            Function1 function1, String str, Function1 function12) {
        this.$viewModel = viewModel;
        this.$actions = function2;
        this.$error = mutableBooleanState;
        this.$settingVisibility = backgroundDelegate;
        this.$onButtonClick = function1;
        this.$onLeftAction = str;
        this.$onRightAction = function12;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        f0.o_2 composer2 = (f0.o_2) composer;
        // After masking with 11, the changed bits equal 2 only when nothing relevant changed. If
        // the composer's check also passes, the group is skipped instead of rebuilt.
        if ((((Number) changed).intValue() & 11) == 2 && composer2.y()) {
            composer2.O();
        } else {
            // The same 16 serves as the column spacing and as the start, end and bottom padding.
            // The top padding is 0.
            float spacing = 16;
            I.h_2 columnScope = I.l_2.g(spacing);
            s0.f_2 alignment = s0.c_2.n;
            s0.p_2 rowScope = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c,
                            z0.m.d(4292208617L), z0.m.a),
                    spacing, 0, spacing, spacing);

            // A new builder is created on every recomposition that is not skipped, and each time
            // it gets the current captured values.
            OnboardSuggestionsListBuilder suggestionListBuilder = new OnboardSuggestionsListBuilder(this.$viewModel, this.$actions, this.$error,
                    this.$settingVisibility, this.$onButtonClick,
                    this.$onLeftAction, this.$onRightAction);

            // The padded modifier, the spacing arrangement, the alignment and the builder are
            // handed to the layout call together with the composer.
            com.facebook.appevents.i_2.L(rowScope, null, null, false, columnScope, alignment, null,
                    false, null, suggestionListBuilder, composer2, 221184, 462);
        }
        return kotlin.Unit.INSTANCE;
    }
}
