// Stand-in for Play Billing (com.android.billingclient:billing; served, but its client binds to the Play Store
// service, which a JVM host lacks): called members only. Answers unpaid; a test may add purchases.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;
    BillingResult(int code, String message) { responseCode = code; debugMessage = message; }
    public int getResponseCode() { return responseCode; }
    public String getDebugMessage() { return debugMessage; }
    public static Builder newBuilder() { return new Builder(); }
    @Override public String toString() { return "BillingResult(" + responseCode + ", " + debugMessage + ")"; }

    public static final class Builder {
        private int code; private String message = "";
        public Builder setResponseCode(int c) { code = c; return this; }
        public Builder setDebugMessage(String m) { message = m; return this; }
        public BillingResult build() { return new BillingResult(code, message); }
    }
}
