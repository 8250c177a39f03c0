/*
 * Composable callback that forwards the captured enabled flag and size to l_2.L with the current
 * composer.
 */
package app.learning.ui3;

import com.facebook.appevents.l_2;

import f0.b_2;
import f0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeFlagsFunction implements Function2 {

    public final boolean enabled;
    public final float size;
    public final int flags;

    public ComposeFlagsFunction(float size, int flags, boolean enabled) {
        this.enabled = enabled;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object updateFlags) {
        o_2 currentComposer = (o_2) composer;
        // Bit 1 is ORed into the captured flags and the result goes through b_2.D. The flags
        // argument of invoke is not read.
        int updateChanged = b_2.D(this.flags | 0x1);
        l_2.L(this.enabled, this.size, currentComposer, updateChanged);
        return Unit.a;
    }
}
