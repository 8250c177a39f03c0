/*
 * Reads prayer-time configurations from the app database's DAO, either for one epoch day or all at
 * once.
 */
package app.core3

import app.core2.PrayerTimesConfigEntity
import com.example.compass.database.prayerTimesOfDay.PrayerTimesConfigDatabase
import com.example.compass.utility.CompassApplication

object PrayerTimesConfigRepository {
    @JvmField
    val configDao =
        PrayerTimesConfigDatabase.getInstance(CompassApplication.instance).prayerTimesConfigDao()

    /**
     * A day with no stored row gets a new, unsaved entity holding only its epoch day.
     */
    suspend fun getConfigForDay(epochDay: Long): PrayerTimesConfigEntity =
        configDao.getPrayerTimesConfigForDay(epochDay) ?: PrayerTimesConfigEntity(epochDay)

    suspend fun getAll(): List<PrayerTimesConfigEntity> = configDao.getAll()
}
