// Stand-in for the Adjust attribution SDK (com.adjust.sdk) (not served): called members only.
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Records nothing remotely: each call is logged; the install referrer read fails as without Play services. */
public final class Adjust {
    private static AdjustConfig config;
    private Adjust() {}

    public static void initSdk(AdjustConfig c) { config = c; Log.i("Adjust", "initSdk " + c.environment); }
    public static AdjustConfig getConfig() { return config; }
    public static void onResume() {}
    public static void onPause() {}
    public static void trackEvent(AdjustEvent event) { Log.i("Adjust", "trackEvent " + event.eventToken); }
    public static void trackAdRevenue(AdjustAdRevenue revenue) { Log.i("Adjust", "trackAdRevenue " + revenue.source); }
    public static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {}

    public static void getGooglePlayInstallReferrer(Context context, OnGooglePlayInstallReferrerReadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFail("Install referrer service unavailable"));
    }
}
