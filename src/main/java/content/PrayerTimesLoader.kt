/*
 * Posts today's prayer models, built from lastLocation and the day's stored config.
 */
package content

import com.example.compass.utility.now
import dates.GregorianDate
import app.core3.PrayerTimesConfigRepository
import java.time.LocalDate

suspend fun PrayerTimesViewModel.loadPrayerModels() {
    val epochDay = LocalDate.now().toEpochDay()

    // An empty list is posted when calculatePrayerTimes returns null.
    prayerModelsLiveData.postValue(calculatePrayerTimes(lastLocation, GregorianDate.now())?.toPrayerModels(
            epochDay,
            PrayerTimesConfigRepository.getConfigForDay(epochDay)
    ) ?: emptyList())
}
