// Stand-in for Play Billing (com.android.billingclient:billing; served, but its client binds to the Play Store
// service, which a JVM host lacks): called members only. Answers unpaid; a test may add purchases.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;
    private final List<SubscriptionOfferDetails> offers;
    private final OneTimePurchaseOfferDetails oneTime;

    ProductDetails(String productId, String productType, String title, List<SubscriptionOfferDetails> offers, OneTimePurchaseOfferDetails oneTime) {
        this.productId = productId; this.productType = productType; this.title = title; this.offers = offers; this.oneTime = oneTime;
    }

    public String getProductId() { return productId; }
    public String getProductType() { return productType; }
    public String getTitle() { return title; }
    public String getName() { return title; }
    public String getDescription() { return title; }
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return offers; }
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTime; }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId, offerId, offerToken;
        private final PricingPhases phases;
        SubscriptionOfferDetails(String basePlanId, String offerId, String offerToken, PricingPhases phases) {
            this.basePlanId = basePlanId; this.offerId = offerId; this.offerToken = offerToken; this.phases = phases;
        }
        public String getBasePlanId() { return basePlanId; }
        public String getOfferId() { return offerId; }
        public String getOfferToken() { return offerToken; }
        public List<String> getOfferTags() { return Collections.emptyList(); }
        public PricingPhases getPricingPhases() { return phases; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;
        PricingPhases(List<PricingPhase> list) { this.list = list; }
        public List<PricingPhase> getPricingPhaseList() { return list; }
    }

    public static final class PricingPhase {
        private final long micros; private final String currency, period;
        PricingPhase(long micros, String currency, String period) { this.micros = micros; this.currency = currency; this.period = period; }
        public long getPriceAmountMicros() { return micros; }
        public String getPriceCurrencyCode() { return currency; }
        public String getFormattedPrice() { return String.format(java.util.Locale.US, "$%.2f", micros / 1e6); }
        public String getBillingPeriod() { return period; }
        public int getBillingCycleCount() { return 0; }
        public int getRecurrenceMode() { return 1; }
    }

    public static final class OneTimePurchaseOfferDetails {
        private final long micros; private final String currency;
        OneTimePurchaseOfferDetails(long micros, String currency) { this.micros = micros; this.currency = currency; }
        public long getPriceAmountMicros() { return micros; }
        public String getPriceCurrencyCode() { return currency; }
        public String getFormattedPrice() { return String.format(java.util.Locale.US, "$%.2f", micros / 1e6); }
        public String getOfferToken() { return "one-time"; }
    }
}
