package com.example.compass.broadcast_receivers

import alarms.DailyAlarmSetup
import alarms.PrayerAlarmScheduler
import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.core3.PrayerTimesConfigRepository
import com.example.compass.ScreenTest
import com.example.compass.TestCompassApplication
import com.example.compass.activities.MainActivity
import com.example.compass.activities.lockscreens.UpcomingLockscreenActivity
import com.example.compass.activities.lockscreens.PrayerTimeLockscreenActivity
import com.example.compass.models.PrayerTimeType
import androidx.test.core.app.ActivityScenario
import com.example.compass.utility.AppNotificationManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.LocalDate
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Alarms, their receivers and the notifications they post, in the app behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class NotificationsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** A zone where it is now about 01:00, and a place on the Makkah parallel whose solar time matches it. */
    private var zoneHours = 0

    @Before fun setUp() {
        zoneHours = ScreenTest.liveOnTheMakkahParallelAt(1)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        idle()
        alarms.scheduledAlarms.toList().forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation) }
    }

    private fun idle() = repeat(8) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }

    /** Receivers finish on other threads: waits up to [tries] tenths of a second for [done]. */
    private fun <T> waitFor(tries: Int = 200, done: () -> T?): T? {
        repeat(tries) { done()?.let { return it }; Thread.sleep(100); ShadowLooper.idleMainLooper() }
        return done()
    }

    private fun posted(extra: String, prefix: String, tries: Int = 200) = waitFor(tries) {
        notifications.allNotifications.firstOrNull { it.extras.getCharSequence(extra)?.startsWith(prefix) == true }
    }

    private fun alarmFor(receiver: Class<*>, requestCode: Int) = alarms.scheduledAlarms.firstOrNull {
        shadowOf(it.operation).savedIntent.component?.className == receiver.name && shadowOf(it.operation).requestCode == requestCode
    }

    private fun fire(receiver: Class<*>, extras: Intent.() -> Unit = {}) {
        app.sendBroadcast(Intent(app, receiver).apply(extras)); idle()
    }

    @Test fun startUpSchedulesPrayerAlarmsAtTheDaysTimesAndDailyAlarms() {
        PrayerAlarmScheduler.scheduleAlarms()
        DailyAlarmSetup.setUp(app)
        val times = ScreenTest.todaysTimes(21.4225, zoneHours * 15.0)
        val zuhur = alarmFor(PrayerTimeBroadcast::class.java, 800_002)!!
        val at = Calendar.getInstance().apply { timeInMillis = zuhur.triggerAtTime }
        assertEquals(times.zuhur.hour * 60 + times.zuhur.minute, at[Calendar.HOUR_OF_DAY] * 60 + at[Calendar.MINUTE])
        assertEquals("Zuhur", shadowOf(zuhur.operation).savedIntent.getStringExtra("prayerType"))
        (800_000..800_011).forEach { code ->
            assertNotNull("$code", alarmFor(if (code < 800_006) PrayerTimeBroadcast::class.java else UpcomingPrayerBroadcast::class.java, code))
        }
        val daily = (120_000..120_002).map { alarmFor(DailyBasisBroadcast::class.java, it)!! }
        // The check-in reminder (120003) only while the daily check-in is not yet activated.
        assertNull(alarmFor(DailyBasisBroadcast::class.java, 120_003))
        assertEquals(listOf(7, 19, 13), daily.map { Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }[Calendar.HOUR_OF_DAY] })
    }

    @Test fun prayerAlarmPostsItsNotificationWhoseTapOpensTheApp() {
        PrayerAlarmScheduler.scheduleAlarms()
        alarmFor(PrayerTimeBroadcast::class.java, 800_004)!!.operation!!.send(); idle()
        val posted = posted("android.text", "Maghrib")!!
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("notification", false))
    }

    @Test fun prayerAlarmPostsNothingWhenItsSwitchIsOff() {
        val today = LocalDate.now().toEpochDay()
        runBlocking { PrayerTimesConfigRepository.configDao.save(PrayerTimesConfigRepository.getConfigForDay(today).copy(isMaghribAlarmEnabled = false)) }
        fire(PrayerTimeBroadcast::class.java) { putExtra("prayerType", "Maghrib"); putExtra("prayerTime", 18 * 60) }
        assertNull(posted("android.text", "Maghrib", tries = 50))
    }

    @Test fun upcomingPrayerAlarmShowsTheCountdownLockscreen() {
        fire(UpcomingPrayerBroadcast::class.java) { putExtra("prayerType", "Asar"); putExtra("prayerTime", 15 * 60 + 20) }
        val posted = notifications.getNotification(AppNotificationManager.upcomingTimeNotificationId)!!
        val lock = shadowOf(posted.fullScreenIntent).savedIntent
        assertEquals(UpcomingLockscreenActivity::class.java.name, lock.component!!.className)
        assertEquals("Asar", lock.getStringExtra("prayerType"))
    }

    @Test fun dailyAyatDuaDailyDeenAndExclusiveAlarmsPostTheirs() {
        fire(DailyBasisBroadcast::class.java) { putExtra("notificationType", "quran") }
        assertNotNull(waitFor { notifications.getNotification(120000) })
        // Ayat and dua notifications take the second's epoch count as id: each is checked before the next is fired.
        fire(AyatOfTheDayBroadcast::class.java)
        assertNotNull(posted("android.title", "Ayat of the Day"))
        fire(DuaOfTheDayBroadcast::class.java)
        assertNotNull(posted("android.title", "Dua of the Day"))
        fire(MelriFenNotificationReceiver::class.java)
        assertNotNull(waitFor { notifications.getNotification(AppNotificationManager.melriFenNotificationId) })
        // The exclusive offer runs until 20 June (Eid al-Adha); after it, its alarm posts nothing.
        val offerOn = !LocalDate.now().isAfter(LocalDate.now().withMonth(6).withDayOfMonth(20))
        fire(ExclusiveNotificationReceiver::class.java)
        assertEquals(offerOn, waitFor(if (offerOn) 200 else 50) { notifications.getNotification(AppNotificationManager.exclusiveNotificationId) } != null)
    }

    @Test fun sehriAlarmPlaysItsSoundUntilStopped() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        fire(AlarmBroadcast::class.java) { putExtra("soundID", com.example.compass.R.raw.beep); putExtra("requestcode", 212121) }
        val player = AlarmBroadcast.mediaPlayer!!
        assertTrue(player.isPlaying)
        assertNotNull(notifications.getNotification(AlarmBroadcast.notificationId))
        fire(AlarmBroadcast.NotificationReceiver::class.java)
        assertNull(AlarmBroadcast.mediaPlayer)
        assertNull(notifications.getNotification(AlarmBroadcast.notificationId))
    }

    @Test fun bootSchedulesTheAlarmsAgain() {
        fire(BootReceiver::class.java) { action = Intent.ACTION_BOOT_COMPLETED }
        assertNotNull(waitFor { alarmFor(PrayerTimeBroadcast::class.java, 800_005) })
        assertNotNull(waitFor { alarmFor(DailyBasisBroadcast::class.java, 120_000) })
    }

    @Test fun countdownLockscreenOpensOverTheKeyguard() {
        val now = Calendar.getInstance()
        val minutes = now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE] + 30
        val intent = Intent(app, UpcomingLockscreenActivity::class.java).putExtra("prayerType", "Fajar").putExtra("prayerTime", minutes)
        ActivityScenario.launch<UpcomingLockscreenActivity>(intent).onActivity { activity ->
            idle()
            assertTrue(shadowOf(activity).showWhenLocked)
            assertTrue(activity.binding.subtitleView.text.contains(activity.getString(PrayerTimeType.Fajar.titleId)))
            // Minutes and seconds left (the app writes them unpadded): a prayer 30 minutes ahead shows 29:xx (28:xx once a minute has turned since).
            assertTrue("[${activity.binding.valueView.text}]", activity.binding.valueView.text.matches(Regex("(28|29|30):\\d{1,2}")))
        }
    }

    @Test fun prayerLockscreenButtonOpensTheApp() {
        shadowOf(app.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
        val intent = Intent(app, PrayerTimeLockscreenActivity::class.java).putExtra("prayerType", "Asar").putExtra("prayerTime", 15 * 60)
        ActivityScenario.launch<PrayerTimeLockscreenActivity>(intent).onActivity { activity ->
            idle()
            assertTrue(shadowOf(activity).showWhenLocked)
            activity.binding.secondaryView.performClick(); idle()
            val opened = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, opened.component!!.className)
            assertTrue(activity.isFinishing)
        }
    }

    @Test fun ongoingNotificationShowsTheDaysTimesWithTheNextPrayer() {
        // Where it is about 10:00 local solar time, whatever the hour of the run.
        val zone = ScreenTest.liveOnTheMakkahParallelAt(10)
        app.getSystemService(NotificationManager::class.java).cancelAll()
        PrayerAlarmScheduler.scheduleAlarms()
        val ongoing = notifications.getNotification(AppNotificationManager.ongoingNotificationId)!!
        assertTrue(ongoing.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        // In the morning the next prayer is Zuhr (its layout), with the day's times filled in.
        val view = ongoing.contentView.apply(app, android.widget.FrameLayout(app))
        assertEquals(2131558934, ongoing.contentView.layoutId)
        val times = ScreenTest.todaysTimes(21.4225, zone * 15.0)
        assertEquals(times.fajar.format2(true), view.findViewById<android.widget.TextView>(2131362499).text.toString())
        assertEquals(times.isha.format2(true), view.findViewById<android.widget.TextView>(2131362912).text.toString())
    }
}
