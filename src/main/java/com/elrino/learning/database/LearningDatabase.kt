package com.elrino.learning.database

import R3.v_2
import app.lesson.db.CourseDao

/**
 * Room database for the learning feature (courses, lessons, chapter tests).
 */
abstract class LearningDatabase : v_2() {
    /**
     * LearningDatabase_Impl implements this.
     */
    abstract fun learningDao(): CourseDao
    companion object {
        // Volatile instance to ensure visibility across threads
        @Volatile
        private var instance: LearningDatabase? = null

    }
}
