// Stand-in for Play Billing (com.android.billingclient:billing; served, but its client binds to the Play Store
// service, which a JVM host lacks): called members only. Answers unpaid; a test may add purchases.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    final List<Product> products;
    private QueryProductDetailsParams(List<Product> p) { products = p; }
    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<Product> list = new ArrayList<>();
        public Builder setProductList(List<Product> l) { list = new ArrayList<>(l); return this; }
        public QueryProductDetailsParams build() { return new QueryProductDetailsParams(list); }
    }

    public static final class Product {
        final String productId, productType;
        private Product(String id, String type) { productId = id; productType = type; }
        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private String id, type;
            public Builder setProductId(String i) { id = i; return this; }
            public Builder setProductType(String t) { type = t; return this; }
            public Product build() { return new Product(id, type); }
        }
    }
}
