/*
 * Composable body that draws z1_2.a with the radius given at construction, passing
 * ComposeLambdaThird.lambda as an argument.
 */
package app.learning.ui3;

import androidx.compose.foundation.layout.c_2;

import app.compass.ui.z1_2;

import f0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.m;

public final class SurfaceRadiusFunction implements Function2 {

    public final float radius;

    public SurfaceRadiusFunction(float radius) {
        this.radius = radius;
    }

    @Override
    public final Object invoke(Object composer, Object updateFlags) {
        o_2 currentComposer = (o_2) composer;

        // When the flags masked with 0xb equal 2 and the composer's y() is true, only O() runs and
        // nothing is drawn.
        if ((((Number)updateFlags).intValue() & 0xb) == 2 && currentComposer.y()) {
            currentComposer.O();
        } else {
            // The color is built from a fixed long constant through z0.m.d.
            long color = z0.m.d(4282204485L);
            // The modifier chain starts at m.a, goes through foundation a_2.b with that color and
            // Q.e_2.a(10), then c_2.m with 220, then c_2.o. The radius field reaches z1_2.a only
            // through Q.e_2.a(radius).
            z1_2.a(
                c_2.o(
                    c_2.m(
                        androidx.compose.foundation.a_2.b(m.a, color,
                            Q.e_2.a(10)
                        ),
                        220
                    )
                ),
                Q.e_2.a(radius),
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                ComposeLambdaThird.lambda,
                currentComposer,
                12582912,
                124
            );
        }
        return Unit.a;
    }
}
