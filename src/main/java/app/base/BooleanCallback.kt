package app.base

import android.os.Message

/** A pooled wrapper of one handler message; sending it hands the wrapper back to the pool. */
class BooleanCallback private constructor() {
    @JvmField
    var message: Message? = null

    fun sendToTarget() {
        checkNotNull(message).sendToTarget()
        message = null
        synchronized(pool) { if (pool.size < 50) pool.add(this) }
    }

    companion object {
        private val pool = ArrayList<BooleanCallback>()

        @JvmStatic
        fun obtain(): BooleanCallback = synchronized(pool) { pool.removeLastOrNull() } ?: BooleanCallback()
    }
}
