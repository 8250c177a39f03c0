/*
 * Reacts to activity lifecycle events in one of two modes chosen by type. With type 0 it watches
 * for an AdActivity being destroyed, logs its class name and calls onAdDismissed on each listener
 * in BannerSize.listeners. With any other type it forwards every resume and pause to Adjust. Each
 * public callback branches on type, either directly or through a private helper.
 */
package ads.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.AdActivity

/**
 * type is fixed for the life of the instance: 0 selects ad-dismissal tracking, and any other value
 * selects Adjust session forwarding.
 */
class AdLifecycleCallbacks(val type: Int) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (type) {
            0 -> onCreated(activity, savedInstanceState)
            else -> onCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (type) {
            0 -> onStarted(activity)
            else -> onStarted(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (type) {
            0 -> Unit

            else -> {
                // This runs for every resumed activity, not only ad screens, so each activity
                // coming to the foreground is reported to Adjust.
                Adjust.onResume()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (type) {
            0 -> Unit

            else -> {
                // This pairs with the onResume call above and likewise runs for every paused
                // activity.
                Adjust.onPause()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (type) {
            0 -> onStopped(activity)
            else -> onStopped(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (type) {
            0 -> onSaveState(activity, outState)
            else -> onSaveState(activity, outState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (type) {
            0 -> onDestroyed(activity)
            else -> onDestroyed(activity)
        }
    }

    private fun onCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (type) {
            0 -> Unit
            else -> Unit
        }
    }

    private fun onStarted(activity: Activity) {
        when (type) {
            0 -> Unit
            else -> {}
        }
    }

    private fun onStopped(activity: Activity) {
        when (type) {
            0 -> Unit
            else -> {}
        }
    }

    private fun onSaveState(activity: Activity, outState: Bundle?) {
        when (type) {
            0 -> Unit
            else -> Unit
        }
    }

    private fun onDestroyed(activity: Activity) {
        when (type) {
            0 -> {
                // Only AdActivity instances trigger the notification; other activities destroyed
                // in type 0 mode notify no one.
                if (activity is AdActivity) {
                    val className: String = activity.javaClass.simpleName
                    Log.d("AdmobTrackerDismissAdFullScreenManager", "onActivityDestroyed:$className")

                    // Each listener is called in list order; an empty list leaves only the log
                    // line.
                    for (bannerType in BannerSize.listeners) {
                        bannerType.onAdDismissed()
                    }
                }
            }

            else -> {}
        }
    }
}
