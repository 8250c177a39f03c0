package alarms

import android.app.AlarmManager
import android.app.Application
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.example.compass.TestCompassApplication
import com.example.compass.broadcast_receivers.PrayerTimeBroadcast
import com.example.compass.utility.GlobalVariables
import com.google.android.gms.location.LocationResult
import dates.GregorianDate
import helpers.PrayerTimeMath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.TimeZone

/** The prayer alarms follow the location the app last got, as the app saves it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class PrayerAlarmsLocationTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test fun theAlarmsAreSetAtTheTimesOfTheLastLocationFix() {
        // A zone where it is now about 01:00, so that all the day's prayers are ahead.
        val zoneHours = ((1 - ZonedDateTime.now(ZoneOffset.UTC).hour + 24) % 24).let { if (it > 12) it - 24 else it }
        TimeZone.setDefault(TimeZone.getTimeZone(if (zoneHours >= 0) "GMT+$zoneHours" else "GMT$zoneHours"))
        GlobalVariables.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 24.4672; longitude = zoneHours * 15.0 })))
        PrayerAlarmScheduler.scheduleAlarms()
        val zuhur = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.first {
            shadowOf(it.operation).savedIntent.component?.className == PrayerTimeBroadcast::class.java.name && shadowOf(it.operation).requestCode == 800_002
        }
        val expected = PrayerTimeMath.computePrayerTimes(24.4672, zoneHours * 15.0, GregorianDate(LocalDate.now().dayOfMonth, LocalDate.now().monthValue, LocalDate.now().year)).zuhur
        val at = Calendar.getInstance().apply { timeInMillis = zuhur.triggerAtTime }
        assertEquals(expected.hour * 60 + expected.minute, at[Calendar.HOUR_OF_DAY] * 60 + at[Calendar.MINUTE])
    }
}
