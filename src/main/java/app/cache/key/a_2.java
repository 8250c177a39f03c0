/*
 * Combines an int with another g_2 key. a feeds the wrapped key's bytes into the digest first and
 * then the int. equals requires both the int and the wrapped key to match.
 */
package app.cache.key;

import O6.g_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import k7.l_2;

public final class a_2 implements g_2 {

    public final int b;
    public final g_2 c;

    public a_2(int intValue, g_2 wrappedKey) {
        this.b = intValue;
        this.c = wrappedKey;
    }


    @Override
    public final void a(MessageDigest messageDigest) {
        c.a(messageDigest);
        // ByteBuffer is big-endian by default, so the value 258 adds the bytes 0, 0, 1, 2 after
        // the wrapped key's bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.b).array());
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof a_2) {
            a_2 other = (a_2) object;
            return (this.b == other.b) && (this.c.equals(other.c));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        g_2 key = this.c;
        return l_2.h(b, key);
    }

}
