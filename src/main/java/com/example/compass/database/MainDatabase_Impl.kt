package com.example.compass.database

import B3.F_2
import R3.h_2
import R3.q_2
import V3.b_2
import app.database.callback.DatabaseSchemaCallback
import app.chapter.CalculationContext
import dispatch.CalculationBinder
import dispatch.InsertionBinder
import app.database.query.LansalorDao
import app.lansalor.CourseContent
import app.lansalor.CourseDaoImpl
import app.lansalor.FragmentNavigation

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

    override fun d(): q_2 {
        return q_2(
            this,
            HashMap(0),
            HashMap(0),
            "prayer_times_table", "lansalor_table", "parah_table", "favourite_table", "last_read_table"
        )
    }

    override fun e(config: h_2): b_2 {
        val callback = F_2(
            config,
            DatabaseSchemaCallback(this),
            "10b7b4c9322c59b82f701abfd652f9d3",
            "30b45228f856ed9a025c7043420e1b06"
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
        put(FragmentNavigation::class.java, emptyList<Any>())
        put(CourseDaoImpl::class.java, emptyList<Any>())
        put(CourseContent::class.java, emptyList<Any>())
        put(CalculationContext::class.java, emptyList<Any>())
        put(LansalorDao::class.java, emptyList<Any>())
    }

    /**
     * All three accessors use the same pattern. A read without a lock comes first, then a locked
     * re-check, so each handler is created at most once per database.
     */
    override fun lansalorDao(): LansalorDao {
        _lansalorDao?.let { return it }
        synchronized(this) {
            // Re-checking inside the lock stops a second thread that missed the fast path from
            // replacing an existing handler.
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
                // The field is assigned only after apply has set database and both adapters.
                // Because of the volatile write, a reader on the fast path never sees a handler
                // that is only partly wired.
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
