// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics) (not served): called members only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Logs each event (tag "FirebaseAnalytics") and keeps the names, newest last, for tests to read. */
public final class FirebaseAnalytics {
    public static final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<>());
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) { return instance(); }

    static synchronized FirebaseAnalytics instance() {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "logEvent: " + name + (params == null ? "" : " " + params));
        loggedEvents.add(name);
    }

    public void setUserProperty(String name, String value) {}
    public void setUserId(String id) {}
    public void setAnalyticsCollectionEnabled(boolean enabled) {}
    public void setDefaultEventParameters(Bundle params) {}

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SELECT_CONTENT = "select_content";
        public static final String AD_IMPRESSION = "ad_impression";
        public static final String PURCHASE = "purchase";
        private Event() {}
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String VALUE = "value";
        public static final String CURRENCY = "currency";
        public static final String AD_PLATFORM = "ad_platform";
        public static final String AD_SOURCE = "ad_source";
        public static final String AD_FORMAT = "ad_format";
        public static final String AD_UNIT_NAME = "ad_unit_name";
        private Param() {}
    }
}
