// Stand-in for the Facebook SDK's user data store (obfuscated into com.facebook.appevents), not served: called members only.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/** a: the store; c: whether it is initialised; e: the internal user data, hashed values by key. */
public final class u_2 {
    public static final Store a = new Store();
    public static final AtomicBoolean c = new AtomicBoolean(false);
    public static final HashMap<String, String> e = new HashMap<>();

    private u_2() {}

    public static final class Store {
        /** Initialises the store (marks it initialised; the stand-in keeps nothing on disk). */
        public void b() { c.set(true); }

        /** The value as stored for key: trimmed and lower-cased. */
        public String c(String key, String value) { return value.trim().toLowerCase(Locale.ROOT); }
    }
}
