package com.example.compass.ui.screen.checkin

import alarms.DailyAlarmSetup
import android.app.AlarmManager
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.core3.CompassSettings
import com.example.compass.R
import com.example.compass.ScreenTest
import com.example.compass.TestCompassApplication
import com.example.compass.ui.screen.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The daily check-in: home's check-in button, the check-in screen, its streak and its reminder, behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class CheckInTest {
    private val today = LocalDate.now().toEpochDay()

    @Test fun homeCheckInMarksTodayAndShowsTheStreak() = ScreenTest.open<HomeFragment>(R.id.homeFragment) { _, nav, home ->
        home.binding.retryText.performClick()
        ScreenTest.waitUntil({ "check-in of today" }) { runBlocking { today in CompassSettings.checkedInDays() } }
        ScreenTest.waitUntil({ "check-in screen, at ${nav.currentDestination}" }) { nav.currentDestination?.id == R.id.checkInFragment }
        val screen = home.parentFragmentManager.fragments.filterIsInstance<CheckInFragment>().last()
        val streak = CompassSettings.streak(runBlocking { CompassSettings.checkedInDays() }, today)
        ScreenTest.waitUntil({ ScreenTest.texts(screen.requireView()) }) {
            ScreenTest.texts(screen.requireView()).containsAll(listOf("Streak: $streak " + if (streak == 1) "day" else "days", "Checked in today"))
        }
    }

    @Test fun theStreakRunsThroughYesterdayAndBreaksOnAMissedDay() {
        assertEquals(3, CompassSettings.streak(setOf(today - 1, today - 2, today - 3, today - 5), today))
        assertEquals(2, CompassSettings.streak(setOf(today, today - 1, today - 3), today))
        assertEquals(0, CompassSettings.streak(setOf(today - 2), today))
    }

    @Test fun sevenDaysInARowUnlockTheRoyalDesign() = runBlocking {
        (1000L..1005L).forEach { CompassSettings.checkIn(it) }
        assertEquals(6, CompassSettings.streak(CompassSettings.checkedInDays(), 1005L))
        CompassSettings.checkIn(1006L)
        assertTrue(CompassSettings.isRoyalCompassUnlocked)
    }

    @Test fun theReminderIsSetUntilCheckInStartsAndCancelledAfter() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        fun reminder() = alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.getStringExtra("notificationType") == "checkIn" }
        // The start's own alarm set-up (tasbih is set just before the check-in reminder) is done first.
        ScreenTest.waitUntil({ "start alarms" }) { alarms.scheduledAlarms.any { shadowOf(it.operation).savedIntent.getStringExtra("notificationType") == "tasbih" } }
        runBlocking { CompassSettings.dataStore.edit { it[booleanPreferencesKey("isCheckInActivated")] = false } }
        DailyAlarmSetup.setUp(context)
        val at = java.util.Calendar.getInstance().apply { timeInMillis = reminder()!!.triggerAtTime }
        assertEquals(10 to 5, at.get(java.util.Calendar.HOUR_OF_DAY) to at.get(java.util.Calendar.MINUTE))

        runBlocking { CompassSettings.checkIn(today) }
        DailyAlarmSetup.setUp(context)
        assertNull(reminder())
    }
}
