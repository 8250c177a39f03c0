// Stand-in for Play Billing (com.android.billingclient:billing; served, but its client binds to the Play Store
// service, which a JVM host lacks): called members only. Answers unpaid; a test may add purchases.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, java.util.List<Purchase> purchases);
}
