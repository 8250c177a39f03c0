// Stand-in for the ad SDK's ad-event tracker (obfuscated into com.facebook.appevents), not served: called members only.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

/** g0: an ad click; i0: an ad's paid event (revenue). Both are logged as analytics events. */
public final class i_2 {
    private i_2() {}

    public static void g0(Context context, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        l_2.i0(params, "event_user_click_ads");
    }

    public static void i0(Context context, AdValue adValue, String adUnitId, ResponseInfo responseInfo, Object adFormat) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        params.putString("ad_format", String.valueOf(adFormat));
        params.putLong("value_micros", adValue != null ? adValue.getValueMicros() : 0L);
        Log.d("ElrinoLogEvent", "paid event " + adUnitId + " " + adFormat);
        l_2.i0(params, "paid_ad_impression");
    }

    /** A debug log line of the SDK: the format filled with the arguments (level is not used). */
    public static void Z(String tag, String format, int level, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
