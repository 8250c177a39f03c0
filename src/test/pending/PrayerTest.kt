package helpers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core2.PrayerTimesConfigEntity
import com.example.compass.database.prayerTimesOfDay.PrayerTimesConfigDatabase
import dates.GregorianDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences
import java.util.TimeZone

/** Prayer times from a location and the stored method/juristic; per-day flags kept in the prayer database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrayerTest {
    private val makkahLat = 21.4225
    private val makkahLng = 39.8262
    private val day = GregorianDate(15, 1, 2024)

    @Before fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"))
        AppPreferences.init(ApplicationProvider.getApplicationContext())
    }

    private fun minutes(t: app.prayer.model.TimeOfDay) = t.hour * 60 + t.minute

    @Test fun makkahUmmAlQuraTimesInOrder() {
        AppPreferences.getInstance().putInt("method_position", 4)
        AppPreferences.getInstance().putInt("juristic", 0)
        val times = PrayerTimeMath.computePrayerTimes(makkahLat, makkahLng, day)
        val all = listOf(times.fajar, times.sunrise, times.zuhur, times.asar, times.maghrib, times.isha).map { minutes(it) }
        assertEquals(all.sorted(), all)
        // Dhuhr in Makkah in mid January is a little after 12:25 local time.
        assertTrue("dhuhr ${times.zuhur}", minutes(times.zuhur) in (12 * 60 + 15)..(12 * 60 + 40))
        // Umm al-Qura: Isha 90 minutes after Maghrib.
        assertTrue(kotlin.math.abs(minutes(times.isha) - minutes(times.maghrib) - 90) <= 1)
        val next = times.getNextPrayerTime(app.prayer.model.TimeOfDay(13, 0, 0))
        assertEquals(com.example.compass.models.PrayerTimeType.Asar, next?.first)
    }

    @Test fun hanafiMovesAsrLater() {
        AppPreferences.getInstance().putInt("method_position", 4)
        AppPreferences.getInstance().putInt("juristic", 0)
        val shafii = PrayerTimeMath.computePrayerTimes(makkahLat, makkahLng, day)
        AppPreferences.getInstance().putInt("juristic", 1)
        val hanafi = PrayerTimeMath.computePrayerTimes(makkahLat, makkahLng, day)
        assertTrue(minutes(hanafi.asar) - minutes(shafii.asar) > 30)
        assertEquals(minutes(shafii.zuhur), minutes(hanafi.zuhur))
        val other = PrayerTimeMath.computePrayerTimes(makkahLat, makkahLng, GregorianDate(15, 7, 2024))
        assertFalse(minutes(other.fajar) == minutes(shafii.fajar))
    }

    @Test fun prayerDoneIsKeptPerDay() = runBlocking {
        val dao = PrayerTimesConfigDatabase.getInstance(ApplicationProvider.getApplicationContext()).prayerTimesConfigDao()
        val today = 19737L
        dao.save(PrayerTimesConfigEntity(today).copy(isFajarDone = true, isAsarAlarmEnabled = false))
        val stored = dao.getPrayerTimesConfigForDay(today)!!
        assertTrue(stored.isFajarDone)
        assertEquals(false, stored.isAsarAlarmEnabled)
        assertEquals(null, dao.getPrayerTimesConfigForDay(today + 1))
        assertEquals(1, dao.getAll().size)
    }
}
