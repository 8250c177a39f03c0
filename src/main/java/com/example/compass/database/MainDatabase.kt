package com.example.compass.database

import R3.v_2
import app.chapter.CalculationContext
import app.database.query.LansalorDao
import app.lansalor.CourseDaoImpl

abstract class MainDatabase : v_2() {

    abstract fun lansalorDao(): LansalorDao
    abstract fun lastReadDao(): CalculationContext
    abstract fun favouriteDao(): CourseDaoImpl

    companion object {
        @Volatile
        @JvmField
        var instance: MainDatabase? = null
    }
}
