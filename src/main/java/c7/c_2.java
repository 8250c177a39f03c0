/*
 * Implements a_2 in two ways picked by the int passed at construction: mode 0, which is also the
 * shared instance b, returns the input as is, and any other mode reads a ByteBuffer out of the
 * input and returns its bytes in a new B_2.
 */
package c7;

import B.L0_2;

import O6.j_2;

import Q6.y_2;

import X6.B_2;

import b7.g_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class c_2 implements a_2 {
    public static final c_2 b = new c_2(0);
    public final int a;

    public c_2(int mode) {
        a = mode;
    }

    @Override
    public final y_2 b(y_2 input, j_2 options) {
        switch (this.a) {
            case 0:
                return input;
            default:
                {
                    // The casts expect input.get() to yield a b7.b_2 leading to g_2, otherwise
                    // ClassCastException is thrown; the read-only view keeps later position
                    // changes off the source buffer.
                    ByteBuffer buffer = ((g_2) ((b7.b_2) input.get()).a.b).a.d.asReadOnlyBuffer();
                    AtomicReference bufferRef = k7.a_2.a;
                    L0_2 region;
                    if (!buffer.isReadOnly() && buffer.hasArray()) {
                        byte[] array = buffer.array();
                        int arrayOffset = buffer.arrayOffset();
                        int limit = buffer.limit();
                        region = new L0_2(array, arrayOffset, limit);
                    } else {
                        region = null;
                    }
                    byte[] bytes;
                    copied: {
                        // The backing array is reused only when it spans the whole buffer
                        if (region != null && region.b == 0) {
                            int length = ((byte[]) region.d).length;
                            if (region.c == length) {
                                bytes = buffer.array();
                                break copied;
                            }
                        }
                        // The copy reads from index 0 up to limit whatever the position was, e.g.
                        // limit 10 and position 4 still give 10 bytes.
                        ByteBuffer copy = buffer.asReadOnlyBuffer();
                        bytes = new byte[copy.limit()];
                        ((Buffer) copy).position(0);
                        copy.get(bytes);
                    }
                    return new B_2(bytes);
                }
        }
    }
}
