package com.elrino.learning.database

import androidx.room.RoomDatabase
import dao.CourseLessonDao
import dao.CourseLessonDao as CourseDao

/**
 * Room database for the learning feature (courses, lessons, chapter tests).
 */
abstract class LearningDatabase : RoomDatabase() {
    /**
     * LearningDatabase_Impl implements this.
     */
    abstract fun learningDao(): CourseDao

    /** The same DAO under the name the Hilt component asks for. */
    fun courseLessonDao(): CourseLessonDao = learningDao()
    companion object {
        // Volatile instance to ensure visibility across threads
        @Volatile
        @JvmStatic
        var instance: LearningDatabase? = null

    }
}
