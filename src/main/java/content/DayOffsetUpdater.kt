/*
 * Sets selectedEpochDay from the day count, then reloads prayer times.
 */
package content

suspend fun PrayerTimesViewModel.onDayOffsetIsSetStart(dayCount: Int) {
    selectedEpochDay = dayCount.toLong()

    loadPrayerTimes()
}
