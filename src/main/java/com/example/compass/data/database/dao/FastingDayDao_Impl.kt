package com.example.compass.data.database.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.example.compass.data.database.entity.FastingDayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * FastingDayDao over the database's open helper; every value goes in as a bound argument.
 */
class FastingDayDao_Impl(private val db: RoomDatabase) : FastingDayDao {

    override suspend fun upsert(day: FastingDayEntity) = withContext(Dispatchers.IO) {
        val values = ContentValues()
        values.put("epochDay", day.epochDay)
        values.put("hasEatenFasting", if (day.hasEatenFasting) 1 else 0)
        db.openHelper.writableDatabase.insert("table_fasting_day", SQLiteDatabase.CONFLICT_REPLACE, values)
        db.invalidationTracker.refreshAsync()
    }

    override suspend fun delete(epochDay: Long) = withContext(Dispatchers.IO) {
        db.openHelper.writableDatabase.delete("table_fasting_day", "epochDay = ?", arrayOf<Any?>(epochDay))
        db.invalidationTracker.refreshAsync()
    }

    override suspend fun get(epochDay: Long): FastingDayEntity? =
        query("SELECT epochDay, hasEatenFasting FROM table_fasting_day WHERE epochDay = ?", arrayOf(epochDay)).firstOrNull()

    override suspend fun getBetween(fromEpochDay: Long, toEpochDay: Long): List<FastingDayEntity> =
        query(
            "SELECT epochDay, hasEatenFasting FROM table_fasting_day WHERE epochDay BETWEEN ? AND ? ORDER BY epochDay",
            arrayOf(fromEpochDay, toEpochDay)
        )

    private suspend fun query(sql: String, args: Array<Any?>): List<FastingDayEntity> = withContext(Dispatchers.IO) {
        db.openHelper.readableDatabase.query(sql, args).use { cursor ->
            val days = ArrayList<FastingDayEntity>(cursor.count)
            while (cursor.moveToNext()) {
                days.add(FastingDayEntity(cursor.getLong(0), cursor.getInt(1) != 0))
            }
            days
        }
    }
}
