package products

import app.billing.SubscriptionBillingItem

/**
 * The app's subscription plans (Play product id, base plan id, days of access). items is what
 * CompassApplication hands to BillingManager.init; the product-detail query asks for these ids.
 */
object BillingItems {
    @JvmField val weekly = SubscriptionBillingItem("compass_premium_weekly", "weekly", 7)
    @JvmField val monthly = SubscriptionBillingItem("compass_premium_monthly", "monthly", 30)
    @JvmField val yearly = SubscriptionBillingItem("compass_premium_yearly", "yearly", 365)
    /** The time-limited exclusive offer (the exclusive store's plan). */
    @JvmField val exclusive = SubscriptionBillingItem("compass_exclusive", "yearly-offer", 365)
    @JvmField val code = exclusive

    @JvmField val items: List<SubscriptionBillingItem> = listOf(weekly, monthly, yearly, exclusive)
}
