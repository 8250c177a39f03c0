/*
 * Provides the Room machinery behind LearningDatabase. It builds the course DAO on first use and
 * tracks changes to the course, lesson and chapterTest tables. It opens the database through the
 * factory from the DatabaseConfiguration, with DatabaseSchemaCallback as the delegate that
 * RoomOpenHelper calls during opening.
 */
package com.elrino.learning.database

import androidx.room.RoomOpenHelper
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import dao.CourseLessonDao as CourseDao
import dao.CourseLessonDaoImpl
import app.database.callback.DatabaseSchemaCallback

class LearningDatabase_Impl : LearningDatabase() {
    /**
     * Created on the first learningDao call and reused afterwards, so all callers share one DAO
     * bound to this database.
     */
    private val _learningDao: Lazy<CourseDao> = lazy {
        CourseLessonDaoImpl(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "course",

        "lesson", "chapterTest")

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(configuration, DatabaseSchemaCallback(this), "1028ebd52537c0f19f5a8153c3a58a7d", "0b7119f666fa91945e8d762d778f2f4d")
        val supportSqliteConfiguration =
                Configuration(configuration.context, configuration.name, callback, false)
        // Throws if the configuration carries no open-helper factory.
        return configuration.sqliteOpenHelperFactory!!.create(supportSqliteConfiguration)
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>): List<androidx.room.migration.Migration> =
            ArrayList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out androidx.room.migration.AutoMigrationSpec>> = HashSet()

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = hashMapOf<Class<*>, List<Class<*>>>(CourseDao::class.java to
            emptyList())

    override fun learningDao(): CourseDao = _learningDao.value

    override fun clearAllTables() {
        // Empties all three tables. The false argument tells Room there are no foreign keys to
        // handle during the clear.
        super.performClear(false, "course", "lesson", "chapterTest")
    }
}
