/*
 * Applies a new location: stores it, posts today's calculated times, reloads, starts alarm work on
 * IO in GlobalScope, then calls reloadPrayerTimes.
 */
package content

import android.location.Location
import com.example.compass.utility.now
import dates.GregorianDate
import alarms.PrayerAlarmScheduler
import alarms.RamadanAlarmCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun PrayerTimesViewModel.prayerTimesOnLocationIsSetStart(location: Location?) {
    lastLocation = location

    prayerTimesOfDayLiveData.postValue(calculatePrayerTimes(lastLocation, GregorianDate.now()))
    loadPrayerTimes()

    // GlobalScope jobs outlive the ViewModel and are not awaited here.
    GlobalScope.launch(IO) {
        PrayerAlarmScheduler.scheduleAlarms()
    }
    @Suppress("UNCHECKED_CAST")
    GlobalScope.launch(IO, block = RamadanAlarmCoroutine(2, null) as suspend CoroutineScope.() -> Unit)

    reloadPrayerTimes()
}
