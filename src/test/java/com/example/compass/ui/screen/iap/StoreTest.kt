package com.example.compass.ui.screen.iap

import android.Manifest
import android.app.NotificationManager
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.test.core.app.ApplicationProvider
import com.example.compass.utility.AppNotificationManager
import java.util.Calendar
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.SettingsBinding
import com.example.compass.activities.PurchasedActivity
import com.example.compass.activities.SubDetailsActivity
import com.example.compass.ui.screen.settings.SettingsFragment
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ActivityScenario
import app.billing2.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.example.compass.R
import com.example.compass.TestCompassApplication
import com.example.compass.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/** The store screens as the app opens them in MainActivity's graph; billing is the unpaid stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class StoreTest {

    @After fun unpaid() {
        BillingClient.PURCHASES.clear()
        BillingManager.purchasedItemsState.value = emptyMap()
    }

    private fun openMain(check: (MainActivity, NavController) -> Unit) {
        AppPreferences.getInstance().setBoolean("first_time", false)
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
            idle()
            check(activity, host.navController)
        }
    }

    private fun idle() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

    private fun nodes(view: View): List<SemanticsNode> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(activity: MainActivity) =
        nodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }

    private fun click(activity: MainActivity, text: String) {
        val button = nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                all(node).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test fun homeOpensTheStoreWhichListsThePlansWithTheirPrices() = openMain { activity, nav ->
        nav.navigate(R.id.homeFragment, bundleOf("to" to "iap"))
        idle()
        assertEquals(R.id.storeFragment, nav.currentDestination!!.id)
        val shown = texts(activity)
        listOf(R.string.store_plan_weekly, R.string.store_plan_monthly, R.string.store_plan_yearly).forEach {
            assertTrue(shown.contains(activity.getString(it)))
        }
        assertTrue(shown.toString(), shown.contains("$29.99"))
    }

    @Test fun buyingWithoutAPurchaseLeavesTheAppFree() = openMain { activity, nav ->
        nav.navigate(R.id.storeFragment)
        idle()
        click(activity, activity.getString(R.string.store_continue))
        assertEquals("Request Canceled", ShadowToast.getTextOfLatestToast())
        assertFalse(BillingManager.premiumFlow.value)
        assertEquals(R.id.storeFragment, nav.currentDestination!!.id)
    }

    @Test fun aPurchaseTurnsPremiumClosesTheStoreAndSettingsFollow() = openMain { activity, nav ->
        nav.navigate(R.id.homeFragment)
        nav.navigate(R.id.storeFragment)
        idle()
        BillingClient.NEXT_PURCHASE = Purchase("""{"orderId":"GPA.2","productIds":["compass_premium_yearly"],"purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-2","acknowledged":false}""", "")
        click(activity, activity.getString(R.string.store_continue))
        assertTrue(BillingManager.premiumFlow.value)
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        nav.navigate(R.id.settingsFragment)
        idle()
        val settings = (nav as NavHostController).let { activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer)!! }
            .childFragmentManager.fragments.filterIsInstance<SettingsFragment>().last().binding as SettingsBinding
        assertEquals(View.GONE, settings.layoutThree.visibility)
        settings.rowSeven.performClick()
        assertEquals(PurchasedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The offer runs until June 20 (Eid al-Adha): on June 1 the exclusive notification opens its store. */
    @Config(instrumentedPackages = ["com.example.compass.utility.DateTimeUtil", "app.paywall.CountdownEffect"])
    @Test fun theExclusiveNotificationOpensTheExclusiveStoreWithItsCountdown() {
        val app = ApplicationProvider.getApplicationContext<TestCompassApplication>()
        SystemClock.setCurrentTimeMillis(Calendar.getInstance().apply { set(Calendar.MONTH, Calendar.JUNE); set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }.timeInMillis)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppPreferences.getInstance().setBoolean("first_time", false)
        AppNotificationManager.sendExclusiveNotification(app)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.group == "exclusive" }
        val intent = shadowOf(notification.contentIntent).savedIntent
        ActivityScenario.launch<MainActivity>(intent).onActivity { activity ->
            ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
            val nav = (activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment).navController
            assertEquals(R.id.subscriptionFragment, nav.currentDestination!!.id)
            val shown = texts(activity)
            assertTrue(shown.toString(), shown.contains(activity.getString(R.string.exclusive_title)))
            assertTrue(shown.toString(), shown.any { it.startsWith("06 : 23 : ") })
            assertTrue(shown.toString(), shown.contains("$14.99"))
        }
    }

    @Test fun purchasedScreenShowsThePurchaseDateAndItsExpiryOrClosesWithoutAPurchase() {
        ActivityScenario.launch(PurchasedActivity::class.java).use { assertEquals(Lifecycle.State.DESTROYED, it.state) }
        BillingClient.PURCHASES.add(Purchase("""{"orderId":"GPA.3","productIds":["compass_premium_monthly"],"purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-3","acknowledged":true}""", ""))
        BillingManager.refreshPurchases()
        ShadowLooper.idleMainLooper()
        ActivityScenario.launch(PurchasedActivity::class.java).onActivity { activity ->
            val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            assertEquals(date.format(Date(1700000000000)), activity.findViewById<TextView>(R.id.purchased_date).text)
            val expiry = Calendar.getInstance().apply { timeInMillis = 1700000000000; add(Calendar.MONTH, 1) }.time
            assertEquals(date.format(expiry), activity.findViewById<TextView>(R.id.purchased_expiry).text)
        }
    }

    @Test fun subscriptionDetailsShowItsPageAndItsImageClosesIt() {
        ActivityScenario.launch(SubDetailsActivity::class.java).onActivity { activity ->
            val image = activity.findViewById<View>(R.id.image)
            assertEquals(View.VISIBLE, image.visibility)
            image.performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
