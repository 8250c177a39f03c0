/*
 * Stateless composable body shared through one static instance and handed to CompassLambdas.
 */
package app.compass.handlers;

import f0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n9.t_2;

public final class CompassScreenFunction implements Function2 {

    public static final CompassScreenFunction instance = new CompassScreenFunction();

    @Override
    public final Object invoke(Object composer, Object otherComposable) {
        o_2 currentComposer = (o_2) composer;

        // When the change flags masked with 0xb equal 2 and the composer's y() is true, only O()
        // is called and nothing is emitted. Otherwise t_2.a gets n8.f_2.b() if its f() is true,
        // else n8.f_2.a().
        if ((((Number)otherComposable).intValue() & 0xb) == 2 && currentComposer.y()) {
            currentComposer.O();
        } else {
            t_2.a(n8.f_2.b().f() ? n8.f_2.b() : n8.f_2.a(), currentComposer, 8);
        }
        return Unit.a;
    }
}
