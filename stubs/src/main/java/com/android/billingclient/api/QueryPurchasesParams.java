// Stand-in for Play Billing (com.android.billingclient:billing; served, but its client binds to the Play Store
// service, which a JVM host lacks): called members only. Answers unpaid; a test may add purchases.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    final String productType;
    private QueryPurchasesParams(String t) { productType = t; }
    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String type;
        public Builder setProductType(String t) { type = t; return this; }
        public QueryPurchasesParams build() { return new QueryPurchasesParams(type); }
    }
}
