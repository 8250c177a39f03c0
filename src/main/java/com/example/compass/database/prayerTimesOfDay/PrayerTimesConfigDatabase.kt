package com.example.compass.database.prayerTimesOfDay

import R3.v_2
import app.core2.TaggedHolder

abstract class PrayerTimesConfigDatabase : v_2() {

    abstract fun prayerTimesConfigDao(): TaggedHolder

    companion object {
        @Volatile
        @JvmField
        var instance: PrayerTimesConfigDatabase? = null
    }
}
