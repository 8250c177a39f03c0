package app.callbacks

import android.app.Application
import app.lifecycle.ActivityLifecycleHook

/**
 * The steps posted around an activity recreation: kind 5 marks the hook's activity token as seen
 * (first = hook, second = token); kind 6 unregisters the hook (first = application, second = hook).
 */
class DelayedRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (first as ActivityLifecycleHook).stopQueued = second != null
            else -> (first as Application).unregisterActivityLifecycleCallbacks(second as ActivityLifecycleHook)
        }
    }
}
