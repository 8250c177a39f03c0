package alarms

import android.app.AlarmManager
import android.app.Application
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.example.compass.ScreenTest
import com.example.compass.TestCompassApplication
import com.example.compass.broadcast_receivers.PrayerTimeBroadcast
import com.example.compass.utility.GlobalVariables
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** The prayer alarms follow the location the app last got, as the app saves it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class PrayerAlarmsLocationTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test fun theAlarmsAreSetAtTheTimesOfTheLastLocationFix() {
        // A zone where it is now about 01:00, so that all the day's prayers are ahead.
        val zoneHours = ScreenTest.zoneWhereItIs(1)
        GlobalVariables.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 24.4672; longitude = zoneHours * 15.0 })))
        PrayerAlarmScheduler.scheduleAlarms()
        val zuhur = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.first {
            shadowOf(it.operation).savedIntent.component?.className == PrayerTimeBroadcast::class.java.name && shadowOf(it.operation).requestCode == 800_002
        }
        val expected = ScreenTest.todaysTimes(24.4672, zoneHours * 15.0).zuhur
        val at = Calendar.getInstance().apply { timeInMillis = zuhur.triggerAtTime }
        assertEquals(expected.hour * 60 + expected.minute, at[Calendar.HOUR_OF_DAY] * 60 + at[Calendar.MINUTE])
    }
}
