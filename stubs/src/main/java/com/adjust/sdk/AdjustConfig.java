// Stand-in for the Adjust attribution SDK (com.adjust.sdk) (not served): called members only.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";
    public final Context context;
    public final String appToken;
    public final String environment;
    public LogLevel logLevel = LogLevel.INFO;
    public OnAttributionChangedListener onAttributionChangedListener;
    public OnEventTrackingSucceededListener onEventTrackingSucceededListener;
    public OnEventTrackingFailedListener onEventTrackingFailedListener;
    public OnSessionTrackingSucceededListener onSessionTrackingSucceededListener;
    public OnSessionTrackingFailedListener onSessionTrackingFailedListener;
    public String fbAppId;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context; this.appToken = appToken; this.environment = environment;
    }

    public Context getContext() { return context; }
    /** A token is valid when it has the 12 characters of an Adjust app token. */
    public boolean isValid() { return appToken != null && appToken.length() == 12 && context != null; }
    public void setLogLevel(LogLevel level) { logLevel = level; }
    public void enablePreinstallTracking() {}
    public void enableSendingInBackground() {}
    public void setFbAppId(String id) { fbAppId = id; }
    public void setOnAttributionChangedListener(OnAttributionChangedListener l) { onAttributionChangedListener = l; }
    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener l) { onEventTrackingSucceededListener = l; }
    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener l) { onEventTrackingFailedListener = l; }
    public void setOnSessionTrackingSucceededListener(OnSessionTrackingSucceededListener l) { onSessionTrackingSucceededListener = l; }
    public void setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener l) { onSessionTrackingFailedListener = l; }
}
