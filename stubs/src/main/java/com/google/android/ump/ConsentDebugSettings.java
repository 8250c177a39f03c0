// Stand-in for Google's User Messaging Platform (com.google.android.ump) (not served): called members only.
package com.google.android.ump;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    public final int debugGeography;
    public final List<String> testDeviceHashedIds;
    private ConsentDebugSettings(int g, List<String> ids) { debugGeography = g; testDeviceHashedIds = ids; }

    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
        public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;
        private DebugGeography() {}
    }

    public static class Builder {
        private int geography;
        private final List<String> ids = new ArrayList<>();
        public Builder(Context context) {}
        public Builder setDebugGeography(int g) { geography = g; return this; }
        public Builder addTestDeviceHashedId(String id) { ids.add(id); return this; }
        public ConsentDebugSettings build() { return new ConsentDebugSettings(geography, ids); }
    }
}
