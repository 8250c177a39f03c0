package com.example.compass.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One day of the fasting tracker, keyed by its epoch day (days since 1970-01-01). hasEatenFasting
 * is false for a kept fast and true for a day on which the fast was broken.
 */
@Entity(tableName = "table_fasting_day")
data class FastingDayEntity(
    @PrimaryKey val epochDay: Long,
    val hasEatenFasting: Boolean,
)
