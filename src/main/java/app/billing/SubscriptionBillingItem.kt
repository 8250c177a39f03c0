/*
 * Describes a subscription by product id, base plan id and active-day count, with hand-written
 * equals, hashCode and toString that report an offer id as null. isAdsFree is true for every
 * instance, so it never separates two items.
 */
package app.billing

data class SubscriptionBillingItem(
    val productId: String,
    val basePlanId: String,
    val activeDays: Int
) {
    val isAdsFree: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionBillingItem) return false
        if (productId != other.productId) return false
        if (basePlanId != other.basePlanId) return false
        if (null != null) return false
        if (activeDays != other.activeDays) return false
        if (isAdsFree != other.isAdsFree) return false
        return true
    }

    /**
     * Folds each field that equals compares in with the factor 31, so items that are equal also
     * share a hash.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + basePlanId.hashCode()
        result = 31 * result + 0 // offerId is always null
        result = 31 * result + activeDays
        result = 31 * result + isAdsFree.hashCode()
        return result
    }

    override fun toString(): String =
        "SubscriptionBillingItem(productId=$productId, basePlanId=$basePlanId, offerId=null, activeDays=$activeDays, isAdsFree=$isAdsFree)"
}
