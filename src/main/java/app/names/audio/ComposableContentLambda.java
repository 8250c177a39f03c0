/*
 * Composable content body shared as two fixed instances, chosen by mode: iconContent (0) passes a
 * resource looked up through T7.b_2.P and a 24-size modifier to a0.a, and dividerContent (1)
 * passes a 24-size modifier to I.c_2.b. Both branches gate their output on the same flags test and
 * always return Unit.
 */
package app.names.audio;

import app.compass.ui.a0;

import f0.o_2;

import z0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {

    public static final ComposableContentLambda iconContent = new ComposableContentLambda(0);
    public static final ComposableContentLambda dividerContent = new ComposableContentLambda(1);
    public final int mode;

    public ComposableContentLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is matched explicitly; any other mode, not just 1, runs the default branch.
        switch (this.mode) {
            case 0:
                // The second argument is an int of change flags masked with 11, e.g. 2 & 11 = 2
                // makes the result depend on composer.y(), while 3 & 11 = 3 emits at once.
                o_2 composer = (o_2) obj;
                // Skip when the composer reports nothing changed
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.y()) {
                    a0.a(T7.b_2.P(2131233368, composer, 0), null, androidx.compose.foundation.layout.c_2.j(s0.m.a, 24), q_2.e, composer, 3512, 0);
                } else {
                    composer.O();
                }
                return Unit.INSTANCE;
            // Same flags test as mode 0, applied to the second element.
            default:
                o_2 composer2 = (o_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.y()) {
                    I.c_2.b(composer2, com.facebook.applinks.b_2.j(androidx.compose.foundation.layout.c_2.j(s0.m.a, 24)));
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
        }
    }
}
