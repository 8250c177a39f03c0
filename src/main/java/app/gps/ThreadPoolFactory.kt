/*
 * A no-argument function that creates a new cached thread pool on each call. INSTANCE is the
 * shared arity-0 copy, used as a lazy factory.
 */
package app.gps

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.jvm.internal.Lambda

class ThreadPoolFactory(arity: Int) : Lambda<ExecutorService>(arity), Function0<ExecutorService> {
    override fun invoke(): ExecutorService = Executors.newCachedThreadPool()

    companion object {
        @JvmField
        val INSTANCE = ThreadPoolFactory(0)
    }
}
