// Stand-in for Play Billing (com.android.billingclient:billing; served, but its client binds to the Play Store
// service, which a JVM host lacks): called members only. Answers unpaid; a test may add purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Connects at once; knows the products of {@link #CATALOG} (a product id to its base plans and prices, which the
 * app's own items name) and the purchases of {@link #PURCHASES} (empty: unpaid). A purchase flow ends USER_CANCELED
 * unless a test put a purchase in {@link #NEXT_PURCHASE}; it then reaches the PurchasesUpdatedListener.
 */
public final class BillingClient {
    /** product id -> { basePlanId, price in micros as text, billing period }... (a test or the app may add more). */
    public static final Map<String, List<String[]>> CATALOG = Collections.synchronizedMap(new HashMap<>());
    public static final List<Purchase> PURCHASES = Collections.synchronizedList(new ArrayList<>());
    public static volatile Purchase NEXT_PURCHASE;

    static {
        // The plans the app's own items name (products.BillingItems), at store-like prices.
        CATALOG.put("compass_premium_weekly", Collections.singletonList(new String[]{"weekly", "1990000", "P1W"}));
        CATALOG.put("compass_premium_monthly", Collections.singletonList(new String[]{"monthly", "4990000", "P1M"}));
        CATALOG.put("compass_premium_yearly", Collections.singletonList(new String[]{"yearly", "29990000", "P1Y"}));
        List<String[]> exclusive = new ArrayList<>();
        exclusive.add(new String[]{"yearly-offer", "14990000", "P1Y"});
        CATALOG.put("compass_exclusive", exclusive);
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public boolean isReady() { return ready; }

    public void startConnection(BillingClientStateListener l) {
        ready = true;
        post(() -> l.onBillingSetupFinished(ok()));
    }

    public void endConnection() { ready = false; }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> out = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.products) {
            List<String[]> plans = CATALOG.get(p.productId);
            if (plans == null) continue;
            if (ProductType.SUBS.equals(p.productType)) {
                List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
                for (String[] plan : plans) {
                    ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(Long.parseLong(plan[1]), "USD", plan.length > 2 ? plan[2] : "P1M");
                    offers.add(new ProductDetails.SubscriptionOfferDetails(plan[0], null, p.productId + ":" + plan[0],
                            new ProductDetails.PricingPhases(Collections.singletonList(phase))));
                }
                out.add(new ProductDetails(p.productId, p.productType, p.productId, offers, null));
            } else {
                out.add(new ProductDetails(p.productId, p.productType, p.productId, null,
                        new ProductDetails.OneTimePurchaseOfferDetails(Long.parseLong(plans.get(0)[1]), "USD")));
            }
        }
        post(() -> l.onProductDetailsResponse(ok(), out));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> out = new ArrayList<>(PURCHASES);
        post(() -> l.onQueryPurchasesResponse(ok(), out));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase p = NEXT_PURCHASE;
        NEXT_PURCHASE = null;
        if (p != null) {
            PURCHASES.add(p);
            post(() -> listener.onPurchasesUpdated(ok(), Collections.singletonList(p)));
        } else {
            post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Canceled"), null));
        }
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        post(() -> l.onAcknowledgePurchaseResponse(ok()));
    }

    private static BillingResult ok() { return new BillingResult(BillingResponseCode.OK, ""); }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        public Builder setListener(PurchasesUpdatedListener l) { listener = l; return this; }
        public Builder enablePendingPurchases() { return this; }
        public Builder enablePendingPurchases(PendingPurchasesParams p) { return this; }
        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";
        private ProductType() {}
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;
        private BillingResponseCode() {}
    }
}
