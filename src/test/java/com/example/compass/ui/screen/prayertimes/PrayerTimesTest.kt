package com.example.compass.ui.screen.prayertimes

import android.content.Intent
import android.location.Location
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.adapters.PrayerViewHolder
import app.core3.PrayerTimesConfigRepository
import com.example.compass.R
import com.example.compass.ScreenTest
import com.example.compass.TestCompassApplication
import com.example.compass.activities.MainActivity
import com.example.compass.activities.PrayerTimeSetting
import com.example.compass.models.AlarmSound
import com.example.compass.models.PrayerModel
import com.example.compass.models.PrayerTimeType
import com.example.compass.ui.screen.settings.PrayerMethodsSettingsFragment
import com.example.compass.utility.GlobalVariables
import dates.GregorianDate
import helpers.PrayerTimeMath
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import java.time.LocalDate
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** The prayer times screen, its method settings and the per-prayer alarm screen, behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class PrayerTimesTest {

    /** A zone where it is now about 13:00, and a place on the Makkah parallel whose solar noon matches it. */
    private var zoneHours = 0
    private val today get() = LocalDate.now().toEpochDay()

    private fun idle() = repeat(6) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }

    private fun <F> open(dest: Int, type: Class<F>, check: (MainActivity, F) -> Unit) {
        zoneHours = ScreenTest.zoneWhereItIs(13)
        AppPreferences.getInstance().setBoolean("first_time", false)
        AppPreferences.getInstance().putInt("method_position", 4)
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
            GlobalVariables.lastLocation.value = Location("test").apply { latitude = 21.4225; longitude = zoneHours * 15.0 }
            host.navController.navigate(dest)
            idle()
            check(activity, host.childFragmentManager.fragments.filterIsInstance(type).last())
        }
    }

    /** The list's rows, each scrolled into view and bound. */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).mapNotNull {
        list.scrollToPosition(it); idle()
        list.findViewHolderForAdapterPosition(it) as? PrayerViewHolder
    }.filter { it.title != null }.map { Row(it.title!!.text.toString(), it.time!!.text.toString(), it) }

    private class Row(val title: String, val time: String, val holder: PrayerViewHolder)

    @Test fun todaysTimesShowInOrderWithNextMarked() = open(R.id.prayerTimesFragment, PrayerTimesFragment::class.java) { _, f ->
        val rows = rows(f.binding.secondaryList)
        val ctx = f.requireContext()
        assertEquals(PrayerTimeType.entries.map { ctx.getString(it.titleId) }, rows.map { it.title })
        val times = f.viewModel.prayerModelsLiveData.value!!.sortedBy { it.prayerTime2.toMinutes() }
        assertEquals(PrayerTimeType.entries.toList(), times.map { it.prayerTimeType })
        assertTrue(rows.all { it.time.isNotEmpty() })
        // At about 13:00 local solar time the next prayer is Asr: only its row is marked.
        val marked = rows.filter { shadowOf(it.holder.rowBackground!!.background).createdFromResId == 2131232821 }
        assertEquals(listOf(ctx.getString(PrayerTimeType.Asar.titleId)), marked.map { it.title })
    }

    @Test fun anotherDayFromTheStripShowsItsTimes() = open(R.id.prayerTimesFragment, PrayerTimesFragment::class.java) { _, f ->
        val todays = f.viewModel.prayerModelsLiveData.value!!
        val strip = f.binding.list
        strip.scrollToPosition(today.toInt() + 30); idle()
        val day = (strip.findViewHolderForAdapterPosition(today.toInt() + 30) ?: error("no day in the strip")).itemView
        day.performClick(); idle()
        val models = f.viewModel.prayerModelsLiveData.value!!
        assertTrue(models.all { it.epochDay == today + 30 })
        assertNotEquals(todays.map { it.prayerTime2 }, models.map { it.prayerTime2 })
        assertTrue(f.binding.titleText.text.startsWith("%02d".format(LocalDate.now().plusDays(30).dayOfMonth)))
    }

    @Test fun premiumAndSettingsButtonsOpenTheStoreAndTheTimingRules() = open(R.id.prayerTimesFragment, PrayerTimesFragment::class.java) { _, f ->
        val nav = NavHostFragment.findNavController(f)
        f.binding.emptyText.performClick(); idle()
        assertEquals(R.id.storeFragment, nav.currentDestination!!.id)
        nav.popBackStack(); idle()
        f.binding.closeButton.performClick(); idle()
        assertEquals(R.id.prayerMethodsSettingsFragment, nav.currentDestination!!.id)
    }

    @Test fun markingAPrayerDoneIsKeptForItsDay() = open(R.id.prayerTimesFragment, PrayerTimesFragment::class.java) { _, f ->
        val fajr = rows(f.binding.secondaryList).first()
        fajr.holder.doneButton!!.performClick(); idle()
        assertTrue(runBlocking { PrayerTimesConfigRepository.getConfigForDay(today) }.isFajarDone)
        assertFalse(runBlocking { PrayerTimesConfigRepository.getConfigForDay(today + 1) }.isFajarDone)
        // Isha has not come yet: it can't be marked done.
        rows(f.binding.secondaryList).last().holder.doneButton!!.performClick(); idle()
        assertFalse(runBlocking { PrayerTimesConfigRepository.getConfigForDay(today) }.isIshaDone)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test fun juristicChoiceIsKeptAndHanafiMovesAsrLater() {
        open(R.id.prayerMethodsSettingsFragment, PrayerMethodsSettingsFragment::class.java) { _, f ->
            AppPreferences.getInstance().putInt("juristic", 0)
            f.binding.titleText.performClick()
            assertEquals(1, AppPreferences.getInstance().getInt("juristic", 0))
        }
        open(R.id.prayerMethodsSettingsFragment, PrayerMethodsSettingsFragment::class.java) { _, f ->
            // Reopened, the screen shows the stored choice (Hanafi) checked.
            assertEquals(R.drawable.ic_radio_button_checked, shadowOf(f.binding.titleIcon.drawable).createdFromResId)
        }
        val day = GregorianDate(15, 1, 2024)
        val hanafi = PrayerTimeMath.computePrayerTimes(21.4225, 39.8262, day)
        AppPreferences.getInstance().putInt("juristic", 0)
        val shafii = PrayerTimeMath.computePrayerTimes(21.4225, 39.8262, day)
        assertTrue(hanafi.asar.toMinutes() - shafii.asar.toMinutes() > 30)
        assertEquals(shafii.zuhur.toMinutes(), hanafi.zuhur.toMinutes())
    }

    @Test fun makkahUmmAlQuraTimes() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"))
        AppPreferences.getInstance().putInt("method_position", 4)
        AppPreferences.getInstance().putInt("juristic", 0)
        val t = PrayerTimeMath.computePrayerTimes(21.4225, 39.8262, GregorianDate(15, 1, 2024))
        val all = listOf(t.fajar, t.sunrise, t.zuhur, t.asar, t.maghrib, t.isha).map { it.toMinutes() }
        assertEquals(all.sorted(), all)
        assertTrue("dhuhr ${t.zuhur}", t.zuhur.toMinutes() in (12 * 60 + 15)..(12 * 60 + 40))
        assertTrue(kotlin.math.abs(t.isha.toMinutes() - t.maghrib.toMinutes() - 90) <= 1)
        AppPreferences.getInstance().putInt("method_position", 0)
        assertNotEquals(all.first(), PrayerTimeMath.computePrayerTimes(21.4225, 39.8262, GregorianDate(15, 1, 2024)).fajar.toMinutes())
    }

    @Test fun timesFollowTheDatesOwnOffsetAndAsrHoldsWhereTheNoonSunIsNorth() {
        AppPreferences.getInstance().putInt("method_position", 4)
        AppPreferences.getInstance().putInt("juristic", 0)
        // New York's solar noon is about 12:05 on standard time in January and 13:00 on summer time in July.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val winter = PrayerTimeMath.computePrayerTimes(40.7128, -74.006, GregorianDate(15, 1, 2024)).zuhur.toMinutes()
        val summer = PrayerTimeMath.computePrayerTimes(40.7128, -74.006, GregorianDate(1, 7, 2024)).zuhur.toMinutes()
        assertTrue("winter dhuhr $winter", winter in (11 * 60 + 55)..(12 * 60 + 20))
        assertTrue("summer dhuhr $summer", summer in (12 * 60 + 50)..(13 * 60 + 15))
        // Jakarta at the December solstice: latitude less declination is +17 degrees, so the shadow is 1 + tan 17
        // and Asr comes about three and a half hours after Dhuhr.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"))
        val t = PrayerTimeMath.computePrayerTimes(-6.2, 106.85, GregorianDate(21, 12, 2024))
        val gap = t.asar.toMinutes() - t.zuhur.toMinutes()
        assertTrue("asr $gap min after dhuhr", gap in (3 * 60 + 10)..(3 * 60 + 45))
    }

    @Test fun midnightAndNoonReadAsTwelveOnTheTwelveHourClock() {
        assertEquals("12:05 AM", app.prayer.model.TimeOfDay(0, 5, 0).format2(false))
        assertEquals("12:00 PM", app.prayer.model.TimeOfDay(12, 0, 0).format2(false))
    }

    @Test fun perPrayerAlarmAndSoundAreKeptAndThePreviewPlays() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val model = PrayerModel("Maghrib", "06:00 PM", PrayerTimeType.Maghrib, today, app.prayer.model.TimeOfDay(18, 0, 0),
            false, true, app.prayer.model.TimeOfDay(18, 0, 0), AlarmSound.Silent, false)
        val intent = Intent(ApplicationProvider.getApplicationContext(), PrayerTimeSetting::class.java).putExtra("prayerModel", model)
        ActivityScenario.launch<PrayerTimeSetting>(intent).onActivity { activity ->
            idle()
            val sounds = activity.binding.footerView as RecyclerView
            val azaan = AlarmSound.entries.indexOf(AlarmSound.Azaan1)
            sounds.scrollToPosition(azaan); idle()
            sounds.findViewHolderForAdapterPosition(azaan)!!.itemView.findViewById<TextView>(R.id.titleText).performClick(); idle()
            assertEquals(AlarmSound.Azaan1, runBlocking { PrayerTimesConfigRepository.getConfigForDay(today) }.maghribAlarmSound)
            assertTrue(activity.mediaPlayer!!.isPlaying)
            (activity.binding.iconView as SwitchCompat).isChecked = false; idle()
            assertEquals(false, runBlocking { PrayerTimesConfigRepository.getConfigForDay(today) }.isMaghribAlarmEnabled)
        }
    }
}
