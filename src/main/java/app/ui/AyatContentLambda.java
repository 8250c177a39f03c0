/*
 * One Function2 class serves three composable bodies for an AyatFragment, picked by mode, and they
 * nest: any mode other than 0 or 1 wraps a mode-1 instance through n0.d_2.e and passes it to
 * d0_2.a, mode 1 wraps a mode-0 instance the same way and hands it with ComposableSlots.bodySlot
 * and a palette-derived value to c0.l_2.b, and mode 0 records an analytics event and passes
 * AyatFragmentLambda(fragment, 1) plus footerSlot to Q0_2.d.
 */
package app.ui;

import app.compass.analytics.AppComposeUtils;

import app.compass.ui.Q0_2;
import app.compass.ui.d0_2;
import app.compass.ui.i2_2;

import com.example.compass.fragments.AyatFragment;

import app.lansalor.CourseContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AyatContentLambda implements Function2 {
    public final AyatFragment fragment;
    /**
     * Picks the branch in invoke; only 0 and 1 are named cases, and every other value takes the
     * default branch.
     */
    public final int mode;

    public AyatContentLambda(AyatFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object screen, Object event) {
        AyatFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                f0.o_2 composer = (f0.o_2) screen;
                // When the event int masked with 11 equals 2 and composer.y() returns true, only
                // composer.O() runs and nothing is emitted or tracked; the same check opens each
                // branch.
                if ((((Number) event).intValue() & 11) == 2 && composer.y()) {
                    composer.O();
                } else {
                    // The event is recorded each time this branch gets past the check above,
                    // before Q0_2.d is called.
                    AppComposeUtils.trackEvent(null, "ayat_scr_back_click");
                    Q0_2.d(new AyatFragmentLambda(fragment, 1),
                            androidx.compose.foundation.layout.c_2.b(s0.m.a, 1.0F), false, null, null, ComposableSlots.footerSlot, composer, 196656, 28);
                }
                return Unit.INSTANCE;
            case 1:
                f0.o_2 composer2 = (f0.o_2) screen;
                if ((((Number) event).intValue() & 11) == 2 && composer2.y()) {
                    composer2.O();
                } else {
                    n0.c_2 bodySlot = ComposableSlots.bodySlot;
                    n0.c_2 navigation = n0.d_2.e(-324924420, new AyatContentLambda(fragment, 0), composer2);
                    float elevation = i2_2.a;
                    c0.l_2.b(bodySlot, null, navigation, null, 0.0F, null,
                            i2_2.a(CourseContent.currentPalette(composer2), z0.q_2.e, composer2), composer2, 390);
                }
                return Unit.INSTANCE;
            default:
                f0.o_2 composer3 = (f0.o_2) screen;
                if ((((Number) event).intValue() & 11) == 2 && composer3.y()) {
                    composer3.O();
                } else {
                    d0_2.a(null, null, null, n0.d_2.e(-2044299262, new AyatContentLambda(fragment, 1), composer3), composer3, 3072);
                }
                return Unit.INSTANCE;
        }
    }
}
