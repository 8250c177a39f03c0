// Stand-in for the Facebook SDK's entry (FacebookSdk, obfuscated), not served: called members only.
package com.facebook;

import android.content.Context;
import android.util.Log;

/** k(context): sdkInitialize; the stand-in only notes it. */
public final class s_2 {
    private static volatile boolean initialized;
    private s_2() {}
    public static synchronized void k(Context context) { initialized = true; Log.i("FacebookSdk", "initialized"); }
    public static boolean isInitialized() { return initialized; }
}
