package fasting

import com.example.compass.data.database.FastingDatabase
import com.example.compass.data.database.entity.FastingDayEntity
import java.time.LocalDate

/**
 * The fasting tracker's store: which days were fasted (or the fast broken), kept in FastingDatabase.
 */
class FastingRepositoryImpl(database: FastingDatabase) {

    private val dao = database.fastingDao()

    /** Marks [date] as a fasting day; [hasEaten] true records a broken fast. */
    suspend fun markFastingDay(date: LocalDate, hasEaten: Boolean) =
        dao.upsert(FastingDayEntity(date.toEpochDay(), hasEaten))

    suspend fun clearFastingDay(date: LocalDate) = dao.delete(date.toEpochDay())

    suspend fun getFastingDay(date: LocalDate): FastingDayEntity? = dao.get(date.toEpochDay())

    /** The marked days of the month that holds [date]. */
    suspend fun getFastingDaysOfMonth(date: LocalDate): List<FastingDayEntity> {
        val first = date.withDayOfMonth(1)
        return dao.getBetween(first.toEpochDay(), first.plusMonths(1).minusDays(1).toEpochDay())
    }
}
