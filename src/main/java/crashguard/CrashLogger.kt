package crashguard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps classes whose code has thrown out of a guarded call: such a class is then skipped by its
 * guards, so one fault does not repeat.
 */
object CrashLogger {
    private val crashing = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun isObjectCrashing(obj: Any): Boolean = obj in crashing

    @JvmStatic
    fun handleThrowable(obj: Any, throwable: Throwable) {
        crashing.add(obj)
        Log.w("CrashLogger", "guarded call failed in $obj", throwable)
    }
}
