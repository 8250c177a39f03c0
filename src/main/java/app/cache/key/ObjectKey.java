package app.cache.key;

import O6.g_2;

import java.security.MessageDigest;

import k7.e_2;

/**
 * Key wrapping an object: {@link Object#equals(Object)} and {@link Object#hashCode()}
 * come from the object, and its {@link Object#toString()} feeds the digest.
 */
public final class ObjectKey implements g_2 {

    public final Object b;

    public ObjectKey(Object value) {
        e_2.c(value, "Argument must not be null");
        this.b = value;
    }

    @Override
    public final void a(MessageDigest messageDigest) {
        // Only toString() reaches the digest, so objects that are unequal but print alike give the
        // same bytes.
        messageDigest.update(b.toString().getBytes(g_2.a));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) other;
            // Equality and hashing defer to b, so b's own equals and hashCode must agree.
            return b.equals(objectKey.b);

        }
        return false;
    }

    @Override
    public final int hashCode() {
        return b.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + b + "}";
    }

}
