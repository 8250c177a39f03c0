package com.example.compass.database.prayerTimesOfDay

import B3.F_2
import R3.h_2
import R3.q_2
import V3.b_2
import app.database.callback.DatabaseSchemaCallback
import app.core2.TaggedHolder

class PrayerTimesConfigDatabase_Impl : PrayerTimesConfigDatabase() {

    @Volatile
    @JvmField
    var _prayerTimesConfigDao: TaggedHolder? = null

    override fun d(): q_2 {
        return q_2(
            this,
            HashMap(0),
            HashMap(0),
            "prayerTimesConfig"
        )
    }

    override fun e(config: h_2): b_2 {
        val callback = F_2(
            config,
            DatabaseSchemaCallback(this, 2),
            "28d42f0b39a70f5c030e0bd154295b2e",
            "955ad5b4ada0c8628bae302e6eba146f"
        )
        val configuration = K4.b_2(
            config.a,
            config.b,
            callback,
            false
        )
        return config.c.l(configuration)
    }

    override fun f(map: LinkedHashMap<Any?, Any>) = mutableListOf<Any>()
    override fun h() = HashSet<Any>()
    override fun i() = HashMap<Any, Any>().apply {
        put(TaggedHolder::class.java, emptyList<Any>())
    }

    override fun prayerTimesConfigDao(): TaggedHolder {
        // Lock-free fast path. The @Volatile field makes a handler stored by another thread
        // visible here.
        _prayerTimesConfigDao?.let { return it }
        synchronized(this) {
            // Re-checked under the lock, so threads that race past the fast path still share a
            // single handler.
            if (_prayerTimesConfigDao == null) {
                _prayerTimesConfigDao = TaggedHolder(this)
            }
            return _prayerTimesConfigDao!!
        }
    }
}
