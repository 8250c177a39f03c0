package com.example.compass.data.database.dao

import com.example.compass.data.database.entity.FastingDayEntity

/** Reads and writes table_fasting_day. */
interface FastingDayDao {
    suspend fun upsert(day: FastingDayEntity)
    suspend fun delete(epochDay: Long)
    suspend fun get(epochDay: Long): FastingDayEntity?
    /** Days from [fromEpochDay] to [toEpochDay], both included, in date order. */
    suspend fun getBetween(fromEpochDay: Long, toEpochDay: Long): List<FastingDayEntity>
}
