// Stand-in for the ad SDK's analytics helper (obfuscated into com.facebook.appevents), not served: called members only.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;
import com.google.firebase.analytics.FirebaseAnalytics;

/** a: the analytics set in Application.onCreate; h0/i0 log an event to it (only the log when it is unset). */
public final class l_2 {
    public static FirebaseAnalytics a;
    private l_2() {}

    public static void h0(String event) { i0(null, event); }

    public static void i0(Bundle params, String event) {
        Log.d("ElrinoLogEvent", "logEvent: " + event);
        if (a != null) a.logEvent(event, params);
    }
}
