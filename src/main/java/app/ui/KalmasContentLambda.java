/*
 * Two composable bodies for a KalmasFragment chosen by mode: the default branch wraps a mode-0
 * instance through n0.d_2.e and passes it to d0_2.a, and mode 0 shows a back button whose action
 * is a KalmasActionLambda kept in the composer.
 */
package app.ui;

import app.compass.ui.d0_2;

import com.example.compass.fragments.KalmasFragment;

import app.learning.ui2.LearningUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KalmasContentLambda implements Function2 {
    public final KalmasFragment fragment;
    public final int mode;

    public KalmasContentLambda(KalmasFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object screen, Object event) {
        switch (this.mode) {
            case 0:
                f0.o_2 composer = (f0.o_2) screen;
                if ((((Number) event).intValue() & 11) == 2 && composer.y()) {
                    composer.O();
                } else {
                    // composer.U with a fixed key runs before the lookup and composer.p(false)
                    // after it, so the two calls stay paired around this block.
                    composer.U(516593564);
                    KalmasFragment fragment = this.fragment;
                    boolean changed = composer.g(fragment);
                    Object value = composer.I();
                    if (changed || value == f0.k_2.a) {
                        value = new KalmasActionLambda(fragment, 1);
                        composer.f0(value);
                    }
                    Function0 function = (Function0) value;
                    composer.p(false);
                    LearningUiHelpers.showBackButton(function, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                f0.o_2 composer2 = (f0.o_2) screen;
                if ((((Number) event).intValue() & 11) == 2 && composer2.y()) {
                    composer2.O();
                } else {
                    d0_2.a(null, null, null, n0.d_2.e(1525422304, new KalmasContentLambda(this.fragment, 0), composer2), composer2, 3072);
                }
                return Unit.INSTANCE;
        }
    }
}
