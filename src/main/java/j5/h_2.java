/*
 * Builds two W5.b_2 constants when the class loads. The first wraps a k5.h_2 made from two k5.a_2
 * instances of size 4096, each preceded by u0_2.d(4096). The second wraps FALSE. a makes sure
 * options.o holds a V4.h_2, converting a V4.i_2 if needed. It then stores a new l5.b_2(200) under
 * i_2.b in that builder's map a.
 */
package j5;

import app.util3.u0_2;

/** Default options for the engine. */
public abstract class h_2 {
    public static final W5.b_2 a;

    public static final W5.b_2 b;

    static {
        u0_2.d(4096);
        k5.a_2 byteArrayPool = new k5.a_2(4096);
        u0_2.d(4096);
        k5.a_2 bitmapPool = new k5.a_2(4096);

        k5.h_2 pools = new k5.h_2(byteArrayPool, bitmapPool);
        a = new W5.b_2(pools, 27);

        Boolean bool = Boolean.FALSE;
        b = new W5.b_2(bool, 27);
    }

    public static final void a(d_2 options) {
        W5.b_2 emptyListOption = i_2.a;

        l5.b_2 pool = new l5.b_2(200);

        Object current = options.o;
        V4.h_2 decodeOptions;

        // The stored value is either already a builder or has to be turned into one first.
        if (current instanceof V4.h_2) {
            decodeOptions = (V4.h_2) current;
        } else {

            if (!(current instanceof V4.i_2)) {
                // Any other value, including null, ends in AssertionError instead of being
                // replaced.
                throw new AssertionError();
            }

            V4.i_2 source = (V4.i_2) current;
            decodeOptions = new V4.h_2(source);
            // Storing the converted V4.h_2 back in options.o lets later calls reuse it without
            // converting again.
            options.o = decodeOptions;
        }

        W5.b_2 decodeFormat = i_2.b;
        // Each call stores a fresh l5.b_2(200) under i_2.b.
        decodeOptions.a.put(decodeFormat, pool);
    }
}
