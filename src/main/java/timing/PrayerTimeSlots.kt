package timing

import app.prayer.model.TimeOfDay

/** The calculated times of one day, one slot per prayer (Fajr first). */
class PrayerTimeSlots(size: Int) {
    val times: Array<TimeOfDay> = Array(size) { TimeOfDay() }

    /** Sets every slot back to midnight before the times are applied again. */
    fun refresh() {
        for (time in times) {
            time.hour = 0
            time.minute = 0
            time.second = 0
        }
    }
}
