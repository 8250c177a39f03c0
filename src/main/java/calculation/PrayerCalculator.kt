package calculation

import app.prayer.model.CalculationMethod
import app.prayer.model.TimeOfDay
import prayertimes.PrayerOption

/** Holds the inputs of one calculation and turns hour values into times of day. */
class PrayerCalculator {
    var location: Any? = null
    var method: Any? = null
    var astro: Any? = null

    /**
     * Writes [hours] (local hours, e.g. 13.5 = 13:30) into [time], rounded to the minute. 99.0
     * marks a time that could not be calculated and leaves the time at midnight.
     */
    fun applyTime(hours: Double, method: CalculationMethod, time: TimeOfDay, type: PrayerOption) {
        if (hours == 99.0 || hours.isNaN()) return
        var minutes = Math.round(hours * 60.0).toInt()
        minutes = ((minutes % 1440) + 1440) % 1440
        time.hour = minutes / 60
        time.minute = minutes % 60
        time.second = 0
    }
}
