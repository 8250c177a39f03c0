package com.example.compass.activities

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.compass.R
import com.example.compass.TestCompassApplication
import com.example.compass.utility.App_Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The sehri/iftar timetable and the Ramadan day alarms, started by their activity intents, behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class RamadanTimesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val start = LocalDate.now().plusDays(1)

    @Before fun setUp() {
        App_Utilities.setLocation(Location("test").apply { latitude = 21.4225; longitude = 39.8262 })
        AppPreferences.getInstance().putString("ramazan_date", "${start.year}-${start.monthValue}-${start.dayOfMonth}")
    }

    private fun rows(list: RecyclerView): List<List<String>> {
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i) as android.view.ViewGroup
            (0 until row.childCount).mapNotNull { (row.getChildAt(it) as? TextView)?.text?.toString() }
        }
    }

    @Test fun timetableShowsEachRamadanDayFromTheChosenStartDate() {
        ActivityScenario.launch<SeharAftarTimeActivity>(Intent(context, SeharAftarTimeActivity::class.java)).onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val list = activity.findViewById<RecyclerView>(R.id.seharList)
            assertEquals(30, list.adapter!!.itemCount)
            val first = rows(list).first()
            assertEquals(listOf("1", start.toString()), first.take(2))
            assertTrue(first[2].matches(Regex("\\d\\d:\\d\\d (AM|am)")))
            assertTrue(first[3].matches(Regex("\\d\\d:\\d\\d (PM|pm)")))
        }
    }

    @Test fun pickingAStartDateInTheMenuReloadsTheTimetableFromIt() {
        ActivityScenario.launch<SeharAftarTimeActivity>(Intent(context, SeharAftarTimeActivity::class.java)).onActivity { activity ->
            ShadowLooper.idleMainLooper()
            // The months menu that the date button opens (an appcompat PopupMenu, which Robolectric doesn't track)
            val popup = androidx.appcompat.widget.PopupMenu(activity, activity.findViewById(R.id.seharPickDate))
            popup.menuInflater.inflate(R.menu.months, popup.menu)
            app.ui.listeners.SeharMonthsMenuListener(activity).onMenuItemClick(popup.menu.findItem(R.id.date))
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(2027, 1, 8)
            picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals("2027-2-8", AppPreferences.getInstance().getString("ramazan_date", ""))
            assertEquals("2027-02-08", rows(activity.findViewById(R.id.seharList)).first()[1])
        }
    }

    @Test fun aDaysSehriAlarmIsSetAndKeptThenCancelled() {
        ActivityScenario.launch<RamazanAlarm>(Intent(context, RamazanAlarm::class.java)).onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val list = activity.findViewById<RecyclerView>(R.id.ramazanAlarmList)
            assertEquals(30, list.adapter!!.itemCount)
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            val toggle = list.getChildAt(0).findViewById<SwitchCompat>(R.id.toggle)
            val time = list.getChildAt(0).findViewById<TextView>(R.id.time_sehri)
            val manager = shadowOf(context.getSystemService(AlarmManager::class.java))
            val ramadanAlarms = { manager.scheduledAlarms.filter { shadowOf(it.operation).requestCode == 212121 } }

            toggle.performClick()
            val kept = AppPreferences.getInstance().getString("sehr$start", "")
            assertEquals(time.text.toString(), kept)
            val at = LocalDateTime.of(start, java.time.LocalTime.parse(kept.uppercase(), DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)))
            assertEquals(at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), ramadanAlarms().single().triggerAtTime)

            toggle.performClick()
            assertEquals("", AppPreferences.getInstance().getString("sehr$start", "x"))
            assertTrue(ramadanAlarms().isEmpty())
        }
    }

    @Test fun onlyTodayAndLaterDaysTakeAnAlarmAndAKeptTimeShowsOnReopening() {
        val today = LocalDate.now()
        val begun = today.minusDays(2)
        AppPreferences.getInstance().putString("ramazan_date", "${begun.year}-${begun.monthValue}-${begun.dayOfMonth}")
        AppPreferences.getInstance().putString("sehr${today.plusDays(1)}", "04:10 AM")
        ActivityScenario.launch<RamazanAlarm>(Intent(context, RamazanAlarm::class.java)).onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val list = activity.findViewById<RecyclerView>(R.id.ramazanAlarmList)
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            val toggles = (0..3).map { list.getChildAt(it).findViewById<SwitchCompat>(R.id.toggle) }
            assertEquals(listOf(false, false, true, true), toggles.map { it.isEnabled })
            assertEquals(listOf(false, false, false, true), toggles.map { it.isChecked })
        }
    }
}
