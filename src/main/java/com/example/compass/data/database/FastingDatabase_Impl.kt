package com.example.compass.data.database

import B3.F_2
import R3.h_2
import R3.q_2
import V3.b_2
import app.database.callback.DatabaseSchemaCallback
import app.dispatch.ForwardingHandler

class FastingDatabase_Impl : FastingDatabase() {

    @Volatile
    @JvmField
    var _fastingDao: ForwardingHandler? = null

    override fun d(): q_2 {
        return q_2(
            this,
            HashMap(0),
            HashMap(0),
            "table_fasting_day"
        )
    }

    override fun e(config: h_2): b_2 {
        val callback = F_2(
            config,
            DatabaseSchemaCallback(this, 0),
            "53a10f833b275e4c27821a75587b1341",
            "da051c714f8d400d64338225487e96c0"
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
        put(ForwardingHandler::class.java, emptyList<Any>())
    }

    override fun fastingDao(): ForwardingHandler {
        // Lock-free fast path. The @Volatile field makes a handler stored by another thread
        // visible here.
        _fastingDao?.let { return it }
        synchronized(this) {
            // Checked again under the lock, so two threads that both miss the fast path still
            // create only one handler.
            if (_fastingDao == null) {
                _fastingDao = ForwardingHandler(this)
            }
            return _fastingDao!!
        }
    }
}
