/*
 * Concrete FastingDatabase that binds Room to one table, table_fasting_day, and hands out its DAO.
 * createOpenHelper wraps the schema callback in a RoomOpenHelper, which checks the stored identity
 * hash against the two given strings, and builds the SQLite helper from the configuration's
 * factory. The invalidation tracker and clearAllTables name the same table, so a table added to
 * one list belongs in the other. fastingDao creates a FastingDayDao_Impl at most once per database
 * instance and returns that same object afterwards.
 */
package com.example.compass.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.callback.DatabaseSchemaCallback
import com.example.compass.data.database.dao.FastingDayDao
import com.example.compass.data.database.dao.FastingDayDao_Impl

class FastingDatabase_Impl : FastingDatabase() {

    @Volatile
    @JvmField
    var _fastingDao: FastingDayDao? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(
            this,
            HashMap(0),
            HashMap(0),
            "table_fasting_day"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(
            config,
            DatabaseSchemaCallback(this, 0),
            "53a10f833b275e4c27821a75587b1341",
            "da051c714f8d400d64338225487e96c0"
        )
        val configuration = SupportSQLiteOpenHelper.Configuration(
            config.context,
            config.name,
            callback,
            false,
            false
        )
        // The !! throws NullPointerException when the configuration carries no open-helper
        // factory.
        return config.sqliteOpenHelperFactory!!.create(configuration)
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>) = mutableListOf<Migration>()
    override fun getRequiredAutoMigrationSpecs() = HashSet<Class<out AutoMigrationSpec>>()
    override fun getRequiredTypeConverters() = HashMap<Class<*>, List<Class<*>>>().apply {
        put(FastingDayDao::class.java, emptyList<Class<*>>())
    }

    override fun clearAllTables() {
        performClear(false, "table_fasting_day")
    }

    override fun fastingDao(): FastingDayDao {
        // Fast path without locking; @Volatile makes a DAO stored by another thread visible here.
        _fastingDao?.let { return it }
        synchronized(this) {
            if (_fastingDao == null) {
                _fastingDao = FastingDayDao_Impl(this)
            }
            return _fastingDao!!
        }
    }
}
