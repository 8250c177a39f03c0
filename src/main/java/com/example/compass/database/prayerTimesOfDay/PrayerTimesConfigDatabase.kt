package com.example.compass.database.prayerTimesOfDay

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class PrayerTimesConfigDatabase : RoomDatabase() {

    abstract fun prayerTimesConfigDao(): PrayerTimesConfigDao

    companion object {
        @Volatile
        @JvmField
        var instance: PrayerTimesConfigDatabase? = null

        /** The per-day prayer database, built on first use. */
        @JvmStatic
        fun getInstance(context: Context): PrayerTimesConfigDatabase = instance ?: synchronized(this) {
            // The inner null check runs under the lock, so two threads racing on first use still
            // end up sharing one instance.
            instance ?: Room.databaseBuilder(context.applicationContext, PrayerTimesConfigDatabase::class.java, "prayer_times_config_database")
                .build().also { instance = it }
        }
    }
}
