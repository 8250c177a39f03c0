package com.elrino.learning.database

import B3.F_2
import R3.h_2
import R3.q_2
import V3.b_2
import K4.b_2 as K4Config
import app.lesson.db.CourseDao
import app.lansalor.CourseDaoImpl
import app.database.callback.DatabaseSchemaCallback

class LearningDatabase_Impl : LearningDatabase() {
    /**
     * The DAO is built once, on the first learningDao call. Later calls return the same instance.
     */
    private val _learningDao: Lazy<CourseDao> = lazy {
        CourseDaoImpl(this)
    }

    /**
     * Lists the three tables course, lesson and chapterTest, with both maps left empty.
     */
    override fun d(): q_2 = q_2(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "course",

        "lesson", "chapterTest")

    override fun e(configuration: h_2): b_2 {
        val callback = F_2(configuration, DatabaseSchemaCallback(this), "1028ebd52537c0f19f5a8153c3a58a7d", "0b7119f666fa91945e8d762d778f2f4d")
        val supportSqliteConfiguration =
                K4Config(configuration.a, configuration.b, callback, false)
        return configuration.c.l(supportSqliteConfiguration)
    }

    override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> =
            ArrayList<Any>()

    override fun h(): Set<*> = HashSet<Any>()

    /**
     * CourseDao is the only key, mapped to an empty list.
     */
    override fun i(): Map<*, *> = hashMapOf<Class<*>, List<Class<*>>>(CourseDao::class.java to
            emptyList())

    override fun learningDao(): CourseDao = _learningDao.value
}
