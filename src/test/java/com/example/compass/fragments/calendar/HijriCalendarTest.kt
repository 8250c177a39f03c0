package com.example.compass.fragments.calendar

import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.compass.analytics.AppComposeUtils
import app.hijri.HijriCalendar2
import calendar.CalendarDay
import com.example.compass.R
import com.example.compass.ScreenTest
import com.example.compass.data.database.entity.FastingDayEntity
import com.example.compass.ScreenTest.laidOut
import com.example.compass.ScreenTest.waitUntil
import com.example.compass.TestCompassApplication
import com.example.compass.hijri_calendar_new.picker.PickerUI
import com.example.compass.ui.screen.prayertimes.PrayerTimesFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences
import java.time.LocalDate
import java.time.chrono.HijrahChronology
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit

/** The Hijri calendar screen in MainActivity's graph, behind the licence check: month, events, converter, adjust, fasting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class HijriCalendarTest {

    // AppPreferences keeps its store across tests: every test starts unadjusted.
    @Before fun unadjusted() = AppPreferences.getInstance().putInt("hijri_diff", 0)

    private fun open(check: (HijriCalendarFragment) -> Unit) =
        ScreenTest.open<HijriCalendarFragment>(R.id.hijriCalendarFragment) { _, _, f -> check(f) }

    @Test fun monthShowsTodaysHijriDateAndPagesByMonth() = open { f ->
        val today = HijrahDate.now()
        val name = AppComposeUtils.getDescriptionString(f.requireContext(), today[ChronoField.MONTH_OF_YEAR] - 1)
        waitUntil({ f.binding.textU.text }) { f.binding.textU.text.toString() == "$name, ${today[ChronoField.YEAR]}" }
        assertTrue(f.binding.textZ.text.endsWith(", ${LocalDate.now().year}"))
        val vm = f.pickerViewModel
        assertEquals(LocalDate.now().lengthOfMonth(), vm.uiState.value.listOfCalenderCell.size)
        val next = LocalDate.now().plusMonths(1).withDayOfMonth(1)
        runBlocking { vm.loadMonth(next) }
        val cells = vm.uiState.value.listOfCalenderCell
        assertEquals(next.lengthOfMonth(), cells.size)
        val first = HijrahChronology.INSTANCE.date(next)
        assertEquals(listOf(first[ChronoField.DAY_OF_MONTH], 1, next.monthValue), listOf(cells[0].hijriDay, cells[0].day, cells[0].month))
    }

    @Test fun eventsTabListsTheYearsIslamicEventsWithTheirDates() = open { f ->
        f.binding.tabY.getTabAt(1)!!.select()
        ScreenTest.idle()
        val events = f.adapter.eventsFragment
        assertTrue(events.isAdded)
        val texts = ScreenTest.viewTexts(events.requireView().findViewById<RecyclerView>(R.id.eventsList).laidOut())
        val year = HijrahDate.now()[ChronoField.YEAR]
        val i = texts.indexOf("1 Ramadan $year AH")
        assertTrue(texts.toString(), i >= 0)
        val ramadan = LocalDate.from(HijrahChronology.INSTANCE.date(year, 9, 1))
        val shown = texts.first { Regex("\\d+/\\d+/\\d{4}").matches(it) && it in texts.subList(i - 1, i + 3) }
            .split("/").map(String::toInt).let { LocalDate.of(it[2], it[1], it[0]) }
        assertTrue("$shown vs $ramadan", Math.abs(ChronoUnit.DAYS.between(ramadan, shown)) <= 1)
        assertTrue(texts.contains("1 Shawwal $year AH") && texts.contains(f.getString(R.string.eid_al_fitr)))
    }

    @Test fun converterTurnsAGregorianDateIntoHijriAndBack() = open { f ->
        f.binding.buttonW.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.convertDay).setText("1")
        dialog.findViewById<EditText>(R.id.convertMonth).setText("3")
        dialog.findViewById<EditText>(R.id.convertYear).setText("2025")
        dialog.findViewById<TextView>(R.id.convertButton).performClick()
        assertEquals("1-9-1446", dialog.findViewById<TextView>(R.id.convertResult).text.toString())
        dialog.findViewById<TextView>(R.id.convertDirection).performClick()
        dialog.findViewById<TextView>(R.id.convertButton).performClick()
        assertEquals("1-3-2025", dialog.findViewById<TextView>(R.id.convertResult).text.toString())
        dialog.findViewById<EditText>(R.id.convertDay).setText("31")
        dialog.findViewById<TextView>(R.id.convertButton).performClick()
        assertEquals(f.getString(R.string.convert_invalid_date), dialog.findViewById<TextView>(R.id.convertResult).text.toString())
    }

    @Test fun hijriAdjustMinusOneMovesTheHijriDateADayBack() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // unadjusted, yesterday's Hijri date: what -1 should show for today
        val y = LocalDate.now().minusDays(1)
        val h = HijriCalendar2().apply { setGregorianDate(y.year, y.monthValue, y.dayOfMonth); julianToHijri() }
        val expected = "${h.day} ${AppComposeUtils.getDescriptionString(context, h.month - 1)}, ${h.year}"
        open { f ->
            ScreenTest.click(f.binding.composeS, "+0")
            val dialog = ShadowDialog.getLatestDialog()
            (dialog.findViewById<PickerUI>(R.id.picker).getChildAt(0) as ListView).performItemClick(null, 2, 0)
            dialog.findViewById<TextView>(R.id.textOk).performClick()
            assertEquals(-1, AppPreferences.getInstance().getInt("hijri_diff", 0))
            ScreenTest.idle()
            assertEquals(listOf("-1"), ScreenTest.texts(f.binding.composeS))
            assertEquals(expected, (f.adapter.prayerTimesFragment as PrayerTimesFragment).binding.hintText.text.toString())
        }
        open { f ->
            assertEquals(listOf("-1"), ScreenTest.texts(f.binding.composeS))
            assertEquals(expected, (f.adapter.prayerTimesFragment as PrayerTimesFragment).binding.hintText.text.toString())
        }
    }

    @Test fun fastingDayIsMarkedKeptAndShownInTheMonth() {
        val today = LocalDate.now().toEpochDay()
        open { f ->
            val vm = f.pickerViewModel
            vm.markFastingDay(CalendarDay(LocalDate.now()), false)
            waitUntil({ vm.uiState.value.listOfFastingDay }) { vm.uiState.value.listOfFastingDay.any { (it as FastingDayEntity).epochDay == today } }
        }
        open { f ->
            val vm = f.pickerViewModel
            waitUntil({ vm.uiState.value.listOfFastingDay }) { vm.uiState.value.listOfFastingDay.any { (it as FastingDayEntity).epochDay == today } }
            assertEquals(0, vm.uiState.value.totalDayEatFasting)
        }
    }

    private fun hijriOf(y: Int, m: Int, d: Int) = HijriCalendar2().apply { setGregorianDate(y, m, d); julianToHijri() }.toString()

    @Test fun conversionKeepsTheLastDayOfAHijriYear() {
        assertEquals("1/1/1445", hijriOf(2023, 7, 19))
        assertEquals("30/12/1445", hijriOf(2024, 7, 7))
        assertEquals("1/1/1446", hijriOf(2024, 7, 8))
        // every day of 30 years (one cycle) converts back to itself
        val h = HijriCalendar2()
        for (y in 1441..1470) for (m in 1..12) for (d in 1..monthLength(y, m)) {
            h.setHijriDate(y, m, d)
            assertEquals("$d/$m/$y", h.toString())
        }
    }

    private fun monthLength(y: Int, m: Int) =
        ((if (m == 12) HijriCalendar2.hijriToJulianDay(y + 1, 1, 1) else HijriCalendar2.hijriToJulianDay(y, m + 1, 1)) - HijriCalendar2.hijriToJulianDay(y, m, 1)).toInt()

    @Test fun monthsAlternate30And29AndLeapYearsEndOn30() {
        assertEquals(listOf(30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 30, 29), (1..12).map { monthLength(1446, it) })
        assertEquals(listOf(1442, 1445, 1447, 1450, 1453, 1456, 1458, 1461, 1464, 1466, 1469), (1441..1470).filter { monthLength(it, 12) == 30 })
    }

    @Test fun adjustmentShiftsTheHijriDateBothWays() {
        AppPreferences.getInstance().putInt("hijri_diff", 1)
        assertEquals("1/1/1446", hijriOf(2024, 7, 7))
        AppPreferences.getInstance().putInt("hijri_diff", -1)
        assertEquals("29/12/1445", hijriOf(2024, 7, 7))
    }
}
