package sorting

import com.example.compass.models.PrayerModel

/**
 * Orders prayer rows. kind 3 (the prayer times list) and any other kind: by prayer time of day,
 * earliest first; rows at the same time keep their prayer order.
 */
class PrayerComparator(private val kind: Int) : Comparator<PrayerModel> {
    override fun compare(first: PrayerModel, second: PrayerModel): Int {
        val byTime = first.prayerTime2.compareTo(second.prayerTime2)
        return if (byTime != 0) byTime else first.prayerTimeType.ordinal.compareTo(second.prayerTimeType.ordinal)
    }
}
