// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): called members only.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

/** Loads answer no-fill, as on a device without network; a test may set {@link #fillForTests} to get stand-in ads. */
public final class MobileAds {
    public static volatile boolean fillForTests = false;
    private MobileAds() {}

    public static void initialize(Context context) {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) post(() -> listener.onInitializationComplete(new InitializationStatus(Collections.emptyMap())));
    }

    public static void setRequestConfiguration(Object configuration) {}

    /** Answers on the main thread later, as the SDK does. */
    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    static LoadAdError noFill() { return new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null); }
}
