/*
 * Holds class-wide state: a tag string, an executor that ThreadPoolFactory.INSTANCE creates lazily
 * on first use, and an atomic started flag.
 */
package app.gps

import java.util.concurrent.atomic.AtomicBoolean

import xe.LazyHolder

abstract class GpsTopicsManager private constructor() {

    companion object {
        private val TAG = GpsTopicsManager::class.java.toString()
        private val executor by LazyHolder.create(ThreadPoolFactory.INSTANCE)

        @JvmField
        val started = AtomicBoolean(false)
    }
}
