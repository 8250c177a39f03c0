package com.example.compass.activities.lockscreens

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.compass.ScreenTest
import com.example.compass.TestCompassApplication
import com.example.compass.activities.MainActivity
import com.example.compass.broadcast_receivers.RamadanBroadcast
import com.example.compass.models.PrayerTimeType
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.is24Hour
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The lock screens over the keyguard, started from the alerts that carry them, behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class LockscreensTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** A zone where it is now about 01:00, and a place on the Makkah parallel whose solar time matches it. */
    private var zoneHours = 0

    @Before fun setUp() {
        zoneHours = ScreenTest.liveOnTheMakkahParallelAt(1)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
    }

    private fun times() = ScreenTest.todaysTimes(21.4225, zoneHours * 15.0)

    /** The lock screen that the notification [id] would show full screen. */
    private fun fullScreenOf(id: Int): Intent {
        var posted: android.app.Notification? = null
        ScreenTest.waitUntil({ "notification $id" }) { notifications.getNotification(id)?.also { posted = it } != null }
        return shadowOf(posted!!.fullScreenIntent).savedIntent
    }

    /** The lock screen opened MainActivity (at the deep link's `to`, when given) and closed. */
    private fun assertOpenedTheApp(activity: Activity, to: String? = null) {
        val intent = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val args = intent.extras!!.let { it.getBundle("android-support-nav:controller:deepLinkExtras") ?: it }
        if (to != null) assertEquals(to, args.getString("to"))
        assertTrue(activity.isFinishing)
    }

    @Test fun dailyLockscreenOpensOverTheKeyguardAndItsButtonOpensTheCompass() {
        AppNotificationManager.sendLockscreenWidgetNotification(app)
        ActivityScenario.launch<DailyLockscreenActivity>(fullScreenOf(AppNotificationManager.defaultNotificationId)).onActivity { activity ->
            ScreenTest.idle()
            assertTrue(shadowOf(activity).showWhenLocked)
            // Shown, it takes its alert away.
            assertNull(notifications.getNotification(AppNotificationManager.defaultNotificationId))
            activity.binding.container.performClick(); ScreenTest.idle()
            assertOpenedTheApp(activity, "compass")
        }
    }

    @Test fun dailyLockscreenCloseOnlyCloses() {
        ActivityScenario.launch(DailyLockscreenActivity::class.java).onActivity { activity ->
            activity.binding.image.performClick(); ScreenTest.idle()
            assertTrue(activity.isFinishing)
            assertNull(shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity)
        }
    }

    @Test fun ramadanSehriAlarmShowsTheCountdownToFajrOverTheKeyguard() {
        app.sendBroadcast(Intent(app, RamadanBroadcast::class.java).putExtra("id", 1))
        val lock = fullScreenOf(AppNotificationManager.ramadanNotificationId)
        assertEquals(RamadanUpcomingLockscreenActivity::class.java.name, lock.component!!.className)
        ActivityScenario.launch<RamadanUpcomingLockscreenActivity>(lock).onActivity { activity ->
            ScreenTest.idle(1500)
            assertTrue(shadowOf(activity).showWhenLocked)
            assertFalse(activity.isFinishing)
            assertTrue(activity.binding.subtitleView.text.contains(activity.getString(PrayerTimeType.Fajar.titleId)))
            // Minutes and seconds left until the day's Fajr, which at about 01:00 is hours ahead.
            val fajr = times().fajar.toMinutes() - 60
            val left = activity.binding.valueView.text.split(":")[0].toInt()
            assertTrue("$left vs $fajr", left in fajr - 61..fajr)
        }
    }

    @Test fun ramadanIftarAlarmShowsIshaAndItsButtonOpensTheQuran() {
        app.sendBroadcast(Intent(app, RamadanBroadcast::class.java).putExtra("id", 0))
        val lock = fullScreenOf(AppNotificationManager.ramadanNotificationId)
        ActivityScenario.launch<RamadanPrayerTimeLockscreenActivity>(lock).onActivity { activity ->
            ScreenTest.idle()
            assertTrue(shadowOf(activity).showWhenLocked)
            assertEquals(activity.getString(PrayerTimeType.Isha.titleId), (activity.binding.actionButton as android.widget.TextView).text)
            assertEquals(times().isha.format2(is24Hour()), activity.binding.titleView.text.toString())
            activity.binding.footerView.performClick(); ScreenTest.idle()
            assertOpenedTheApp(activity, "quran")
        }
    }

    @Test fun testLockscreenOpensOverTheKeyguardAndItsButtonOpensTheApp() {
        ActivityScenario.launch(TestLockscreenActivity::class.java).onActivity { activity ->
            ScreenTest.idle()
            assertTrue(shadowOf(activity).showWhenLocked)
            activity.binding.firstButton.performClick(); ScreenTest.idle()
            assertOpenedTheApp(activity)
        }
    }
}
