package content

import android.location.Location
import com.example.compass.utility.now
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun PrayerTimesViewModel.prayerTimesOnLocationIsSetStart(location: Location?) {
    // Set first, because calculatePrayerTimes and the reloads below read lastLocation.
    lastLocation = location

    prayerTimesOfDayLiveData.postValue(calculatePrayerTimes(lastLocation, now()))
    loadPrayerTimes()

    // GlobalScope keeps alarm scheduling running past the ViewModel; neither job is awaited.
    GlobalScope.launch(IO) {
        PrayerAlarmScheduler.prayerAlarmCoroutine()
    }
    GlobalScope.launch(IO) {
        RamadanAlarmCoroutine.ramadanAlarmCoroutine()
    }

    reloadPrayerTimes()
}
