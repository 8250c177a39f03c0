/*
 * Concrete PrayerTimesConfigDatabase that binds Room to the single table prayerTimesConfig. The
 * RoomOpenHelper built in createOpenHelper compares the stored identity hash with the two strings
 * and hands schema work to DatabaseSchemaCallback. The tracker and clearAllTables name the same
 * table. prayerTimesConfigDao creates its PrayerTimesConfigDao once per database and keeps
 * returning that object.
 */
package com.example.compass.database.prayerTimesOfDay

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.callback.DatabaseSchemaCallback

class PrayerTimesConfigDatabase_Impl : PrayerTimesConfigDatabase() {

    @Volatile
    @JvmField
    var _prayerTimesConfigDao: PrayerTimesConfigDao? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(
            this,
            HashMap(0),
            HashMap(0),
            "prayerTimesConfig"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(
            config,
            DatabaseSchemaCallback(this, 2),
            "28d42f0b39a70f5c030e0bd154295b2e",
            "955ad5b4ada0c8628bae302e6eba146f"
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
        put(PrayerTimesConfigDao::class.java, emptyList<Class<*>>())
    }

    override fun clearAllTables() {
        performClear(false, "prayerTimesConfig")
    }

    override fun prayerTimesConfigDao(): PrayerTimesConfigDao {
        _prayerTimesConfigDao?.let { return it }
        synchronized(this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the unlocked read and acquiring the lock.
            if (_prayerTimesConfigDao == null) {
                _prayerTimesConfigDao = PrayerTimesConfigDao(this)
            }
            return _prayerTimesConfigDao!!
        }
    }
}
