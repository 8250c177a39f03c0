/*
 * Abstract Room database that exposes a single FastingDayDao accessor.
 */
package com.example.compass.data.database

import androidx.room.RoomDatabase
import com.example.compass.data.database.dao.FastingDayDao

abstract class FastingDatabase : RoomDatabase() {

    abstract fun fastingDao(): FastingDayDao

}
