/*
 * Abstract Room database for the main app data, exposing three DAO accessors and a process-wide
 * singleton.
 */
package com.example.compass.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.chapter.CalculationContext
import app.database.query.LansalorDao
import app.lansalor.CourseDaoImpl

abstract class MainDatabase : RoomDatabase() {

    abstract fun lansalorDao(): LansalorDao
    abstract fun lastReadDao(): CalculationContext
    abstract fun favouriteDao(): CourseDaoImpl

    companion object {
        @Volatile
        @JvmField
        var instance: MainDatabase? = null

        /** The one database of the app, built on first use. */
        @JvmStatic
        fun getInstance(context: Context): MainDatabase = instance ?: synchronized(this) {
            // The second null check runs under the lock, so a thread that waited sees the instance
            // the first thread built and skips building another; applicationContext keeps the
            // singleton from holding an Activity.
            instance ?: Room.databaseBuilder(context.applicationContext, MainDatabase::class.java, "main_database")
                .build().also { instance = it }
        }

        @JvmStatic
        fun getDatabase(context: Context): MainDatabase = getInstance(context)
    }
}
