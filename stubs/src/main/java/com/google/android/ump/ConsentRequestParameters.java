// Stand-in for Google's User Messaging Platform (com.google.android.ump) (not served): called members only.
package com.google.android.ump;

public class ConsentRequestParameters {
    public final ConsentDebugSettings debugSettings;
    public final boolean underAgeOfConsent;
    private ConsentRequestParameters(ConsentDebugSettings s, boolean u) { debugSettings = s; underAgeOfConsent = u; }

    public static class Builder {
        private ConsentDebugSettings settings;
        private boolean underAge;
        public Builder setConsentDebugSettings(ConsentDebugSettings s) { settings = s; return this; }
        public Builder setTagForUnderAgeOfConsent(boolean u) { underAge = u; return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(settings, underAge); }
    }
}
