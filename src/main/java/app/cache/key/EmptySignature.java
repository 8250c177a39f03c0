/*
 * Offers one shared g_2 instance whose a method writes nothing, so it adds no bytes to any digest.
 */
package app.cache.key;

import O6.g_2;

import java.security.MessageDigest;

public final class EmptySignature implements g_2 {

    public static final EmptySignature b = new EmptySignature();

    @Override
    public final void a(MessageDigest messageDigest) {

    }

    public final String toString() {
        return "EmptySignature";
    }
}
