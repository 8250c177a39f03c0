/*
 * A mutable box for a single Object value, which holds a fresh Object when it is built with no
 * argument.
 */
package app.drm;

import extras.ExtraKey;
import response.ResponseSource;

import java.util.HashMap;

public final class Holder {

    public Object value;

    public Holder() {
        // A new Object means a Holder built by default never starts with a null value.
        this.value = new Object();
    }

    // Never returns normally: always ends by throwing a NullPointerException.
    public static BannerSize fromSource(ResponseSource source) {
        new ExtraKey(2);
        new HashMap<>();
        throw null;
    }

    public Holder(Object value) {
        this.value = value;
    }
}
