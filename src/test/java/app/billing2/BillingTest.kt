package app.billing2

import com.example.compass.TestCompassApplication
import androidx.test.core.app.ApplicationProvider
import app.ads.load.AdGate
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import products.BillingItems

/** Billing on the Play Billing stand-in: unpaid at first; a purchase set by the test makes the user premium. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class BillingTest {
    private fun waitFor(condition: () -> Boolean) {
        repeat(1000) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test fun unpaidThenPremiumAfterAPurchase() {
        BillingManager.init(ApplicationProvider.getApplicationContext(), BillingItems.items, true)
        waitFor { BillingManager.productDetails.value.isNotEmpty() }
        assertTrue(BillingManager.productDetails.value.containsKey("compass_premium_yearly"))
        assertFalse(BillingManager.hasActivePurchases())
        assertTrue(AdGate.adsAllowed())

        BillingClient.PURCHASES.add(Purchase("""{"orderId":"GPA.1","productIds":["compass_premium_yearly"],"purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}""", ""))
        BillingManager.refreshPurchases()
        waitFor { BillingManager.premiumFlow.value }
        assertTrue(BillingManager.premiumFlow.value)
        assertTrue(BillingManager.isPurchased())
        assertFalse(AdGate.adsAllowed())
        assertEquals(1700000000000, BillingManager.purchasedItems.value.values.first().purchaseTime)
        BillingClient.PURCHASES.clear()
    }
}
