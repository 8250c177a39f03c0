/*
 * Implements one Function2 class whose kind field picks one of several bodies, so five shared
 * instances can act as separate functions. Each body takes a Composer and an int change mask and
 * returns Unit.INSTANCE. Kinds 0 to 3 at most skip to the end of the current group. Any other
 * kind, among the shared instances only Slot4, calls T_2.b when it does not skip.
 */
package compose.content;

import W.T_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.m;

import z0.q_2;

public final class ComposeSlotLambda implements Function2 {
    public static final ComposeSlotLambda Slot0 = new ComposeSlotLambda(0);
    public static final ComposeSlotLambda Slot1 = new ComposeSlotLambda(1);
    public static final ComposeSlotLambda Slot2 = new ComposeSlotLambda(2);
    public static final ComposeSlotLambda Slot3 = new ComposeSlotLambda(3);
    public static final ComposeSlotLambda Slot4 = new ComposeSlotLambda(4);
    /**
     * Chooses the body run by invoke: 0 to 3 reach a skip-only body, and every other value reaches
     * the default body.
     */
    public final int kind;

    public ComposeSlotLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer)composerObject;
                int changed = ((Number)changedObject).intValue();
                // Skips only when bits 0, 1 and 3 of the mask equal exactly 2 and the composer
                // reports skipping; a mask of 6 gives 6 & 0xB = 2 and may skip, while 3 gives 3
                // and always runs the else branch.
                if (!((changed & 0xB) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes the composer last, together with three values taken from other
                    // classes, one of them built from m.a and 24.
                    T_2.b(com.bumptech.glide.d_2.w(), androidx.compose.foundation.layout.c_2.j(m.a, 24), q_2.e, composer);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)composerObject;
                int changed = ((Number)changedObject).intValue();
                if (!((changed & 0xB) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)composerObject;
                int changed = ((Number)changedObject).intValue();
                if (!((changed & 0xB) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerObject;
                int changed = ((Number)changedObject).intValue();
                if (!((changed & 0xB) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 0 falls out of the switch into the identical skip-only body below.
            case 0: 
        }
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        if (!((changed & 0xB) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
