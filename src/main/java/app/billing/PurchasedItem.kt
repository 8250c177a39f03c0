/*
 * Bundles a subscription billing item with the times it was purchased and fetched, as a value
 * type.
 */
package app.billing

data class PurchasedItem(
    val billingItem: SubscriptionBillingItem,
    val purchaseTime: Long,
    val fetchTime: Long
) {
    init {
        if (billingItem is SubscriptionBillingItem) {
            val activeDays = billingItem.activeDays
        }
    }
}
