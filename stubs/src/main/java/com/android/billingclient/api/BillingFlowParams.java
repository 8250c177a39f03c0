// Stand-in for Play Billing (com.android.billingclient:billing; served, but its client binds to the Play Store
// service, which a JVM host lacks): called members only. Answers unpaid; a test may add purchases.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> products;
    private BillingFlowParams(List<ProductDetailsParams> p) { products = p; }
    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<ProductDetailsParams> list = new ArrayList<>();
        public Builder setProductDetailsParamsList(List<ProductDetailsParams> l) { list = new ArrayList<>(l); return this; }
        public Builder setIsOfferPersonalized(boolean b) { return this; }
        public BillingFlowParams build() {
            if (list.isEmpty()) throw new IllegalArgumentException("Details of the products must be provided.");
            return new BillingFlowParams(list);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails details; final String offerToken;
        private ProductDetailsParams(ProductDetails d, String t) { details = d; offerToken = t; }
        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private ProductDetails details; private String token;
            public Builder setProductDetails(ProductDetails d) { details = d; return this; }
            public Builder setOfferToken(String t) {
                if (t == null || t.isEmpty()) throw new IllegalArgumentException("offerToken can not be empty");
                token = t; return this;
            }
            public ProductDetailsParams build() {
                if (details == null) throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                if (details.getSubscriptionOfferDetails() != null && token == null)
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                return new ProductDetailsParams(details, token);
            }
        }
    }
}
