// Stand-in for Firebase Crashlytics (its AAR is served, but not the Firebase core it needs) (not served): called members only.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Writes what would be reported to the log (tag "Crashlytics"). */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void recordException(Throwable throwable) { Log.w("Crashlytics", "recordException", throwable); }
    public void log(String message) { Log.i("Crashlytics", message); }
    public void setCustomKey(String key, String value) {}
    public void setCustomKey(String key, boolean value) {}
    public void setCustomKey(String key, int value) {}
    public void setUserId(String id) {}
    public void setCrashlyticsCollectionEnabled(boolean enabled) {}
}
