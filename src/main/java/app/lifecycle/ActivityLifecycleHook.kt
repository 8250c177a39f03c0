package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows one activity while it is recreated: notes when it is started and when it is destroyed,
 * so the recreation can tell whether the old instance went away.
 */
class ActivityLifecycleHook(activity: Activity) : Application.ActivityLifecycleCallbacks {
    @JvmField
    var currentActivity: Activity? = activity
    @JvmField
    var started = false
    @JvmField
    var destroyed = false
    @JvmField
    var stopQueued = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (activity === currentActivity) started = true
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === currentActivity) {
            currentActivity = null
            destroyed = true
        }
    }
}
