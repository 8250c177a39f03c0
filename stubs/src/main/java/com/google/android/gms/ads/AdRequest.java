// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): called members only.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public final List<String> keywords;
    public final Map<String, String> customTargeting;
    public final int httpTimeoutMillis;

    private AdRequest(Builder b) { keywords = b.keywords; customTargeting = b.targeting; httpTimeoutMillis = b.timeout; }

    public static class Builder {
        final List<String> keywords = new ArrayList<>();
        final Map<String, String> targeting = new HashMap<>();
        int timeout = 60000;

        public Builder addKeyword(String keyword) { keywords.add(keyword); return this; }
        public Builder addCustomTargeting(String key, String value) { targeting.put(key, value); return this; }
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { return this; }
        public Builder setHttpTimeoutMillis(int millis) { timeout = millis; return this; }
        public AdRequest build() { return new AdRequest(this); }
    }
}
