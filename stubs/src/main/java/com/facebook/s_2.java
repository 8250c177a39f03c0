// Stand-in for the Facebook SDK's entry (FacebookSdk, obfuscated), not served: called members only.
package com.facebook;

import android.content.Context;
import android.util.Log;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** k(context): sdkInitialize; the stand-in only notes it. */
public final class s_2 {
    private static volatile boolean initialized;
    private s_2() {}
    public static synchronized void k(Context context) { initialized = true; Log.i("FacebookSdk", "initialized"); }
    public static boolean isInitialized() { return initialized; }

    private static final Executor executor = Executors.newSingleThreadExecutor();

    /** d(): the SDK's background executor (one thread). */
    public static Executor d() { return executor; }

    /** e(): the graph API version used in dialog paths. */
    public static String e() { return "v16.0"; }
}
