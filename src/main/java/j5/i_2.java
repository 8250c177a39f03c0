/*
 * Holds nine W5.b_2 constants, each built from a value and the number 27. a reads the value held
 * by c for the given m through V4.n.e and casts it to Bitmap.Config.
 */
package j5;

import android.graphics.Bitmap;

import kotlin.collections.CollectionsKt;

public abstract class i_2 {
    public static final W5.b_2 a = new W5.b_2(CollectionsKt.emptyList(), 27);

    public static final W5.b_2 b = new W5.b_2(l5.f_2.a, 27);

    public static final W5.b_2 c = new W5.b_2(m5.l_2.b, 27);

    public static final W5.b_2 d = new W5.b_2((Object) null, 27);
    public static final W5.b_2 e = new W5.b_2(Boolean.TRUE, 27);
    public static final W5.b_2 f = new W5.b_2((Object) null, 27);
    public static final W5.b_2 g = new W5.b_2(Boolean.TRUE, 27);
    public static final W5.b_2 h = new W5.b_2(Boolean.TRUE, 27);
    public static final W5.b_2 i = new W5.b_2(Boolean.FALSE, 27);


    public static final Bitmap.Config a(m content) {
        return (Bitmap.Config) V4.n.e(content, c);
    }
}
