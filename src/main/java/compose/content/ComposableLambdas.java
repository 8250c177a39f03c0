/*
 * Builds four c_2 instances once in the static initializer, each pairing a ComposeSlotLambda slot
 * with a fixed integer and false, and keeps three of them in public fields.
 */
package compose.content;

import app.compose.runtime.c_2;

public abstract class ComposableLambdas {
    public static final c_2 primaryLambda;
    public static final c_2 secondaryLambda;
    public static final c_2 tertiaryLambda;

    static {
        new c_2(-740184764, ComposeSlotLambda.Slot0, false);
        primaryLambda = new c_2(805777972, ComposeSlotLambda.Slot1, false);
        secondaryLambda = new c_2(-1605734955, ComposeSlotLambda.Slot2, false);
        tertiaryLambda = new c_2(-510787500, ComposeSlotLambda.Slot3, false);
    }
}
