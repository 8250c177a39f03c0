/*
 * Concrete MainDatabase that registers five tables with Room and lazily creates the three DAOs it
 * exposes. The invalidation tracker and clearAllTables name the same five tables, so a change to
 * one list belongs in the other. createOpenHelper wraps DatabaseSchemaCallback in a RoomOpenHelper
 * that checks the stored schema identity hash against the two strings, then builds the SQLite
 * helper from the configuration's factory. Each DAO getter builds its object once per database
 * under the instance lock and returns the cached one afterwards.
 */
package com.example.compass.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.callback.DatabaseSchemaCallback
import app.chapter.CalculationContext
import dispatch.CalculationBinder
import dispatch.InsertionBinder
import app.database.query.LansalorDao
import app.database.query.LastReadDao
import app.lansalor.CourseDaoImpl

class MainDatabase_Impl : MainDatabase() {

    @Volatile
    @JvmField
    var _favouriteDao: CourseDaoImpl? = null

    @Volatile
    @JvmField
    var _lastReadDao: CalculationContext? = null

    @Volatile
    @JvmField
    var _lansalorDao: LansalorDao? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(
            this,
            HashMap(0),
            HashMap(0),
            "prayer_times_table", "lansalor_table", "parah_table", "favourite_table", "last_read_table"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(
            config,
            DatabaseSchemaCallback(this),
            "10b7b4c9322c59b82f701abfd652f9d3",
            "30b45228f856ed9a025c7043420e1b06"
        )
        val configuration = SupportSQLiteOpenHelper.Configuration(
            config.context,
            config.name,
            callback,
            false,
            false
        )
        // The !! throws NullPointerException if the configuration has no open-helper factory.
        return config.sqliteOpenHelperFactory!!.create(configuration)
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>) = mutableListOf<Migration>()
    override fun getRequiredAutoMigrationSpecs() = HashSet<Class<out AutoMigrationSpec>>()
    /**
     * Each listed DAO class is mapped to an empty list, so none of them requires a type converter.
     */
    override fun getRequiredTypeConverters() = HashMap<Class<*>, List<Class<*>>>().apply {
        put(LastReadDao::class.java, emptyList<Class<*>>())
        put(CourseDaoImpl::class.java, emptyList<Class<*>>())
        put(CalculationContext::class.java, emptyList<Class<*>>())
        put(LansalorDao::class.java, emptyList<Class<*>>())
    }

    override fun clearAllTables() {
        performClear(false, "prayer_times_table", "lansalor_table", "parah_table", "favourite_table", "last_read_table")
    }

    override fun lansalorDao(): LansalorDao {
        // Unlocked read first; the lock is taken only while the DAO is still null.
        _lansalorDao?.let { return it }
        synchronized(this) {
            if (_lansalorDao == null) {
                _lansalorDao = LansalorDao(this)
            }
            return _lansalorDao!!
        }
    }

    override fun lastReadDao(): CalculationContext {
        _lastReadDao?.let { return it }
        synchronized(this) {
            if (_lastReadDao == null) {
                // Unlike the other two DAOs, this one is built with a no-argument constructor and
                // then given the database and its insert and delete adapters; all three are set
                // inside apply, before the object is stored in the volatile field, so a reader on
                // the fast path never gets it half configured.
                _lastReadDao = CalculationContext().apply {
                    database = this@MainDatabase_Impl
                    insertionAdapter = InsertionBinder(this@MainDatabase_Impl, 2)
                    deletionAdapter = CalculationBinder(this@MainDatabase_Impl, 2)
                }
            }
            return _lastReadDao!!
        }
    }

    override fun favouriteDao(): CourseDaoImpl {
        _favouriteDao?.let { return it }
        synchronized(this) {
            if (_favouriteDao == null) {
                _favouriteDao = CourseDaoImpl(this)
            }
            return _favouriteDao!!
        }
    }
}
