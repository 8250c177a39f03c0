/*
 * Keeps the upcoming-prayer widgets current. While the fragment is resumed, a loop reads the day's
 * prayer times every two seconds and shows the next prayer's title, the hours and minutes left,
 * and a progress ring for the current interval. When no prayer remains today, it falls back to
 * tomorrow's first prayer. When no prayer has passed yet today, it recalculates yesterday's times
 * to find the last one. repeatOnLifecycle cancels the loop when the fragment leaves RESUMED and
 * starts it again on return.
 */
package app.compass.prayertimes

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.compass.ui.screen.prayertimes.PrayerTimesFragment
import com.example.compass.utility.toSimpleDate
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.prayer.model.TimeOfDay

/** The wall-clock time now, as the prayer times are compared. */
private fun currentTime(): TimeOfDay {
    val now = java.util.Calendar.getInstance()
    return TimeOfDay(now[java.util.Calendar.HOUR_OF_DAY], now[java.util.Calendar.MINUTE], now[java.util.Calendar.SECOND])
}

class PrayerTimesLifecycleCollector(
    val fragment: PrayerTimesFragment
) {
    /**
     * Declared as an extension on CoroutineScope, so it must be called with a scope as receiver.
     * repeatOnLifecycle keeps it suspended until the fragment's lifecycle is destroyed.
     */
    suspend operator fun CoroutineScope.invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Refreshes the upcoming prayer display every two seconds while resumed
            while (true) {
                // While the live data holds no value nothing is updated, but the loop still waits
                // and checks again.
                fragment.viewModel.prayerTimesOfDayLiveData.value?.let {
                    var nextPrayerTime = it.getNextPrayerTime(currentTime())
                    if (nextPrayerTime == null) {
                        // Tomorrow's times are searched from midnight, which yields the first
                        // prayer of the next day.
                        nextPrayerTime = fragment.viewModel.getTomorrowPrayerTimes()?.getNextPrayerTime(
                            TimeOfDay(0, 0, 0)
                        )
                    }

                    nextPrayerTime?.first
                    Log.d("TAG", "registerUpcomingTimeUpdater: $it")
                    if (nextPrayerTime != null) {
                        fragment.binding.footnoteText.text = fragment.getString(nextPrayerTime.first.titleId)
                        val remaining = nextPrayerTime.second.difference(currentTime())
                        // The time left is shown as two-digit hours and minutes, with seconds
                        // dropped.
                        fragment.binding.subtitleText.text = String.format(
                            "%02d:%02d",
                            remaining.hour,
                            remaining.minute
                        )

                        var previousPrayerTime = it.getPreviousPrayerTime(currentTime())
                        if (previousPrayerTime == null) {
                            // Yesterday's times are recalculated from the view model's last
                            // location. The search starts at 23:59:59 to take that day's last
                            // prayer.
                            previousPrayerTime = fragment.viewModel.calculatePrayerTimes(
                                fragment.viewModel.lastLocation,
                                LocalDate.now().plusDays(-1).toSimpleDate()
                            )?.getPreviousPrayerTime(TimeOfDay(23, 59, 59))
                        }

                        if (previousPrayerTime != null) {
                            // The ring gets 100 times currentTime().difference(previous), over
                            // next.difference(previous), both in seconds, using integer division.
                            fragment.binding.progressRing.progress = (currentTime().difference(
                                previousPrayerTime.second
                            ).toSeconds() * 100 / nextPrayerTime.second.difference(
                                previousPrayerTime.second
                            ).toSeconds())
                        }
                    } else {
                        // Placeholders are shown when neither today nor tomorrow yields a next
                        // prayer.
                        fragment.binding.footnoteText.text = "--"
                        fragment.binding.subtitleText.text = "--:--"
                        fragment.binding.progressRing.progress = 0
                    }
                }
                // The two-second delay sets the refresh rate and is also the point where
                // cancellation takes effect.
                delay(2000L)
            }
        }
    }
}
