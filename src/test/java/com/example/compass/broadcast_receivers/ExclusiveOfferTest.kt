package com.example.compass.broadcast_receivers

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.billing2.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.example.compass.ScreenTest
import com.example.compass.TestCompassApplication
import com.example.compass.utility.CompassApplication
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.isEidAlAdhaEnded
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The exclusive offer's alerts: the offer is kept from premium users, and the first day's background alarm. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class ExclusiveOfferTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before fun setUp() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    @After fun unpaid() {
        BillingClient.PURCHASES.clear()
        BillingManager.purchasedItemsState.value = emptyMap()
    }

    /** Fires the offer's alarm and waits until its work (posting, then re-arming alarm 900002) is done. */
    private fun fireOffer() {
        alarms.scheduledAlarms.toList().forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation) }
        app.sendBroadcast(Intent(app, ExclusiveNotificationReceiver::class.java))
        ScreenTest.waitUntil({ "the offer's alarm done" }) {
            notifications.getNotification(AppNotificationManager.exclusiveNotificationId) != null ||
                isEidAlAdhaEnded() || alarms.scheduledAlarms.any { shadowOf(it.operation).requestCode == 900_002 }
        }
    }

    @Test fun theOfferIsNotShownToAPremiumUser() {
        BillingClient.PURCHASES.add(Purchase("""{"orderId":"GPA.9","productIds":["compass_premium_yearly"],"purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-9","acknowledged":true}""", ""))
        BillingManager.refreshPurchases()
        ScreenTest.waitUntil({ "the purchase known" }) { BillingManager.hasActivePurchases() }
        fireOffer()
        // (After 20 June the offer has ended for everyone; before it, only the purchase keeps it away.)
        assertNull(notifications.getNotification(AppNotificationManager.exclusiveNotificationId))
    }

    @Test fun onTheFirstDayLeavingTheAppArmsTheOfferAndComingBackDisarmsIt() {
        val offer = { alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component?.className == ExclusiveNotificationReceiver::class.java.name && shadowOf(it.operation).requestCode == 0 } }
        // What the process lifecycle tells the app (the host starts no manifest provider, so no process lifecycle).
        val process = app as CompassApplication
        process.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)
        val inSeconds = (offer()!!.triggerAtTime - System.currentTimeMillis()) / 1000
        assertTrue("$inSeconds", inSeconds in 25..30)
        process.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        assertNull(offer())
        // Not on a later day.
        preferences.getAppPreferences().set("firstOpenEpochDay", java.time.LocalDate.now().toEpochDay() - 1)
        process.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)
        assertNull(offer())
    }
}
