// Stand-in for Play Billing (com.android.billingclient:billing; served, but its client binds to the Play Store
// service, which a JVM host lacks): called members only. Answers unpaid; a test may add purchases.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    private PendingPurchasesParams() {}
    public static Builder newBuilder() { return new Builder(); }
    public static final class Builder {
        public Builder enableOneTimeProducts() { return this; }
        public Builder enablePrepaidPlans() { return this; }
        public PendingPurchasesParams build() { return new PendingPurchasesParams(); }
    }
}
