// Stand-in for the Facebook SDK's user data writer (obfuscated into com.facebook.appevents), not served: called members only.
package com.facebook.appevents;

/** Writes the serialised user data; the stand-in keeps the last one in memory (last). */
public final class t_2 implements Runnable {
    public static volatile String last;
    private final String json;
    private final int kind;

    public t_2(String json, int kind) {
        this.json = json;
        this.kind = kind;
    }

    @Override
    public void run() { last = json; }
}
