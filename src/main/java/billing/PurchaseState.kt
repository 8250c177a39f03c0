package billing

import app.billing2.BillingManager

/**
 * Whether the user bought premium, as the start screens ask it: true while the billing manager
 * records an active purchase.
 */
class PurchaseState private constructor() {
    val isPremium: Boolean get() = BillingManager.hasActivePurchases()

    companion object {
        private val instance = PurchaseState()

        @JvmStatic
        fun getInstance(): PurchaseState = instance
    }
}
