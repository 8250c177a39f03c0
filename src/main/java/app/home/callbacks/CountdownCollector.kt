/*
 * Drives the home screen's fasting countdown from a list of prayer models. It targets Fajar if
 * still ahead today, else Maghrib, else tomorrow's Fajar rebuilt from the view model's stored
 * times, setting the title to match. It then refreshes the banner every second through
 * HomeFragment.updateCountdown until cancelled, restarting itself whenever a target is reached.
 */
package app.home.callbacks

import app.core3.PrayerTimesConfigRepository
import app.ui.binding.DetailBinding
import com.example.compass.R
import com.example.compass.models.PrayerModel
import com.example.compass.models.PrayerTimeType
import com.example.compass.models.PrayerTimesOfDay
import com.example.compass.ui.screen.home.HomeFragment
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.delay
import model.BannerSize

class CountdownCollector(
    private val fragment: HomeFragment
) : suspend (List<PrayerModel>?) -> Unit {

    override suspend fun invoke(prayerModels: List<PrayerModel>?) {
        // A null or empty list leaves the title and banner untouched.
        if (prayerModels.isNullOrEmpty()) {
            return
        }

        val fajarModel = prayerModels.find { prayerModel -> prayerModel.prayerTimeType == PrayerTimeType.Fajar }
        // A missing Fajar model or time gives 0, which never exceeds the current second, so
        // selection moves on to Maghrib.
        val fajarSeconds: Int = fajarModel?.prayerTime2?.toSeconds() ?: 0

        val maghribModel = prayerModels.find { prayerModel -> prayerModel.prayerTimeType == PrayerTimeType.Maghrib }
        val maghribSeconds: Int = maghribModel?.prayerTime2?.toSeconds() ?: 0

        val currentSeconds = LocalTime.now().toSecondOfDay()
        // Kept so the loop keeps counting past midnight instead of wrapping to zero.
        val startDay: Long = LocalDate.now().toEpochDay()
        val targetSeconds: Int
        if (fajarSeconds > currentSeconds) {
            (fragment.binding as DetailBinding).tvCountdownTitle.text = fragment.getString(R.string.home_countdown_sehri)
            targetSeconds = fajarSeconds
        } else if (maghribSeconds > currentSeconds) {
            (fragment.binding as DetailBinding).tvCountdownTitle.text = fragment.getString(R.string.home_countdown_iftar)
            targetSeconds = maghribSeconds
        } else {
            (fragment.binding as DetailBinding).tvCountdownTitle.text = fragment.getString(R.string.home_countdown_sehri)
            // Past Maghrib: count down to tomorrow's Fajar.
            val date: Long = LocalDate.now().plusDays(1L).toEpochDay()
            val today: PrayerTimesOfDay? = fragment.homeViewModel.todayTimes
            // Tomorrow's list is today's stored times evaluated with tomorrow's epoch day and
            // config; with no stored times it is null.
            val tomorrowPrayers: List<PrayerModel>? =
                if (today != null) today.toPrayerModels(
                    date,
                    PrayerTimesConfigRepository.getConfigForDay(date)
                ) else null
            var tomorrowFajarSeconds = 0
            if (tomorrowPrayers != null) {
                val tomorrowFajar = tomorrowPrayers.find { prayerModel -> prayerModel.prayerTimeType == PrayerTimeType.Fajar }
                if (tomorrowFajar != null) {
                    val prayerTime = tomorrowFajar.prayerTime2
                    if (prayerTime != null) {
                        tomorrowFajarSeconds = prayerTime.toSeconds()
                    }
                }
            }

            // Measured from the start day's midnight, e.g. Fajar at 05:00 (18000) gives 104400; if
            // no Fajar is found the target is 86400, the next midnight.
            targetSeconds = tomorrowFajarSeconds + 86400
        }

        if (prayerModels.isEmpty()) {
            return
        }
        delay(1000L)

        // The loop stops when the coroutine is cancelled, for example by collectLatest when
        // new prayer times arrive, or when the target is reached and the next one is chosen.
        while (true) {
            // Adds 86400 per day passed since startDay, e.g. 00:30 the next day gives 1800 + 86400
            // = 88200, matching a next-day target.
            val nowSeconds = LocalTime.now().toSecondOfDay() +
                (LocalDate.now().toEpochDay() - startDay).toInt() * 86400
            if (nowSeconds >= targetSeconds) {
                // Restarts selection with the same list to pick the next target and a fresh
                // startDay.
                invoke(prayerModels)
                return
            }
            val totalSeconds: Long =
                (if (targetSeconds < nowSeconds) nowSeconds - targetSeconds else targetSeconds - nowSeconds).toLong()
            // Example: 3725 seconds splits into 0 days, 1 hour, 2 minutes and 5 seconds.
            val days = totalSeconds / 86400
            val hours = totalSeconds % 86400 / 3600
            val minutes = totalSeconds % 3600 / 60
            val seconds = totalSeconds % 60
            HomeFragment.updateCountdown(fragment, BannerSize(days, hours, minutes, seconds, totalSeconds))
            if (prayerModels.isEmpty()) {
                return
            }
            delay(1000L)
        }
    }
}
