/*
 * Holds one c_2 built once around Slot4, whose body calls T_2.b.
 */
package compose.content;

import app.compose.runtime.c_2;

public abstract class FallbackLambdas {
    public static final c_2 fallbackLambda;

    static {
        fallbackLambda = new c_2(-616677053, ComposeSlotLambda.Slot4, false);
    }
}
