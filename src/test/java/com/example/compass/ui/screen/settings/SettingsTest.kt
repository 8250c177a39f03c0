package com.example.compass.ui.screen.settings

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.billing2.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.example.compass.R
import com.example.compass.TestCompassApplication
import com.example.compass.activities.LanguageSettingsActivity
import com.example.compass.activities.MainActivity
import com.example.compass.activities.PurchasedActivity
import com.example.compass.broadcast_receivers.AyatOfTheDayBroadcast
import com.example.compass.broadcast_receivers.DuaOfTheDayBroadcast
import com.example.compass.utility.App_Utilities
import helpers.PrayerTimeMath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/** Settings and language, opened as the app opens them, behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class SettingsTest {

    /** The stored settings outlive one test's application (one shared instance): each test starts past the first run. */
    @Before fun pastTheFirstRun() {
        AppPreferences.getInstance().prefs.edit().clear().putBoolean("first_time", false).commit()
    }

    private fun idle() = ShadowLooper.idleMainLooper()

    private inline fun <reified F : Fragment> open(destination: Int, crossinline check: (MainActivity, NavController, F) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
            idle()
            host.navController.navigate(destination)
            idle()
            check(activity, host.navController, host.childFragmentManager.fragments.filterIsInstance<F>().last())
        }
    }

    private fun alarmsOf(receiver: Class<*>): Int {
        val alarms = ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java)
        return shadowOf(alarms).scheduledAlarms.count { shadowOf(it.operation).savedIntent.component?.className == receiver.name }
    }

    @Test fun settingsListsItsRowsWithTheStoredSwitches() {
        AppPreferences.getInstance().saveBoolean("ayat_notifications", false)
        open<SettingsFragment>(R.id.settingsFragment) { _, _, settings ->
            val b = settings.binding
            assertFalse(b.notifySwitch.isChecked)
            assertTrue(b.switchThree.isChecked)
            assertFalse(b.switchTwo.isChecked)
            listOf(b.rowThree, b.rowFive, b.rowSix, b.rowTen, b.rowNine, b.rowEight).forEach { assertEquals(View.VISIBLE, it.visibility) }
        }
    }

    @Test fun ayatAndDuaSwitchesAreKeptAndSetOrCancelTheirAlarms() = open<SettingsFragment>(R.id.settingsFragment) { _, _, settings ->
        val b = settings.binding
        b.notifySwitch.isChecked = false
        b.switchThree.isChecked = false
        assertFalse(AppPreferences.getInstance().getBoolean("ayat_notifications", true))
        assertFalse(AppPreferences.getInstance().getBoolean("dua_notifications", true))
        assertEquals(0, alarmsOf(AyatOfTheDayBroadcast::class.java))
        assertEquals(0, alarmsOf(DuaOfTheDayBroadcast::class.java))
        b.notifySwitch.isChecked = true
        b.switchThree.isChecked = true
        assertTrue(AppPreferences.getInstance().getBoolean("ayat_notifications", false))
        assertEquals(1, alarmsOf(AyatOfTheDayBroadcast::class.java))
        assertEquals(1, alarmsOf(DuaOfTheDayBroadcast::class.java))
    }

    @Test fun perPrayerAlertSwitchesAreKept() = open<SettingsFragment>(R.id.settingsFragment) { activity, nav, settings ->
        settings.binding.rowSix.performClick()
        idle()
        assertEquals(R.id.notificationSettingFragment, nav.currentDestination!!.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
        val alerts = host.childFragmentManager.fragments.filterIsInstance<PrayerTimeAlertSettingsFragment>().last()
        assertTrue(alerts.binding.switchSetting2.isChecked)
        alerts.binding.row3_setting2.performClick()
        alerts.binding.row2_setting_card.performClick()
        assertFalse(AppPreferences.getInstance().getBoolean("isFajarNotificationEnabled", true))
        assertTrue(AppPreferences.getInstance().getBoolean("isSunriseNotificationEnabled", false))
    }

    @Test fun prayerMethodAndJuristicAreKeptAndChangeThePrayerTimes() {
        val before = PrayerTimeMath.computePrayerTimes(21.4225, 39.8262, dates.GregorianDate(1, 6, 2026)).toString()
        open<PrayerMethodsSettingsFragment>(R.id.prayerMethodsSettingsFragment) { _, _, methods ->
            val list = methods.binding.recyclerView
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            methods.binding.titleText.performClick()
            assertEquals(2, AppPreferences.getInstance().getInt("method_position", 0))
            assertEquals(1, AppPreferences.getInstance().getInt("juristic", 0))
        }
        assertNotEquals(before, PrayerTimeMath.computePrayerTimes(21.4225, 39.8262, dates.GregorianDate(1, 6, 2026)).toString())
        open<PrayerMethodsSettingsFragment>(R.id.prayerMethodsSettingsFragment) { _, _, methods ->
            assertEquals("the kept juristic shows checked", R.drawable.ic_radio_button_checked,
                shadowOf(methods.binding.titleIcon.drawable).createdFromResId)
        }
    }

    @Test fun aNewLanguageIsKeptAndTheAppRestartsInIt() {
        open<SettingsFragment>(R.id.settingsFragment) { activity, _, settings ->
            settings.binding.rowThree.performClick()
            assertEquals(LanguageSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        val language = Robolectric.buildActivity(LanguageSettingsActivity::class.java).setup().get()
        val list = language.binding.thirdView as RecyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val code = language.languageCode
        assertNotEquals("en", code)
        assertEquals(code, AppPreferences.getInstance().getString("locale"))
        language.binding.secondView.performClick()
        val restart = shadowOf(language).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra("languageSettings", false))
        ActivityScenario.launch<MainActivity>(restart).onActivity { main ->
            assertEquals(code, main.resources.configuration.locales[0].language)
        }
    }

    @Test fun shareAndRateSendTheirIntents() = open<SettingsFragment>(R.id.settingsFragment) { activity, _, settings ->
        settings.binding.rowTen.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("http"))
        settings.binding.rowNine.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.rate_us_tv).performClick()
        assertTrue(AppPreferences.getInstance().getBoolean("rating_given", false))
        assertTrue(shadowOf(activity).nextStartedActivity != null)
    }

    @Test fun premiumRowsFollowThePurchaseState() {
        open<SettingsFragment>(R.id.settingsFragment) { _, _, settings ->
            assertEquals(View.VISIBLE, settings.binding.layoutThree.visibility)
            assertEquals(View.GONE, settings.binding.rowSeven.visibility)
        }
        BillingClient.PURCHASES.add(Purchase("""{"orderId":"GPA.1","productIds":["compass_premium_yearly"],"purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}""", ""))
        try {
            BillingManager.refreshPurchases()
            val until = System.currentTimeMillis() + 20_000
            while (!BillingManager.hasActivePurchases() && System.currentTimeMillis() < until) Thread.sleep(20)
            open<SettingsFragment>(R.id.settingsFragment) { activity, _, settings ->
                assertEquals(View.GONE, settings.binding.layoutThree.visibility)
                assertEquals(View.VISIBLE, settings.binding.rowSeven.visibility)
                settings.binding.rowSeven.performClick()
                assertEquals(PurchasedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            }
        } finally {
            BillingClient.PURCHASES.clear()
        }
    }
}
