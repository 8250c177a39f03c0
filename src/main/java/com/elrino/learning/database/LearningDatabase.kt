package com.elrino.learning.database

import androidx.room.RoomDatabase as v_2
import dao.CourseLessonDao
import dao.CourseLessonDao as CourseDao

/**
 * Room database for the learning feature (courses, lessons, chapter tests).
 */
abstract class LearningDatabase : v_2() {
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
