package com.example.compass.utility

import android.util.Log
import appupdate.AppUpdateListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import util.DbUtil

class TaskSuccessListener(private val target: Any?, private val mode: Int) : OnSuccessListener<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        // Modes 1 and 3 are fixed. Any other mode treats the target as a function of the result.
        when (mode) {
            // setResult throws if this source has already been completed.
            1 -> (target as TaskCompletionSource<Any?>).setResult(result)
            3 -> {
                val unit = result as AppUpdateInfo
                val listener = target as AppUpdateListener
                Log.i("AppUpdate", "addOnSuccessListener: ${unit.updateAvailability()}")
                // Only an available update reaches the listener. Any other availability is logged
                // and dropped.
                if (unit.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // A missing key reads as 0, so the first positive version code always counts
                    // as newer.
                    val oldVersion = DbUtil.sharedPreferences.getInt("new_update_version", 0)
                    val newVersion = unit.availableVersionCode()
                    // A newer version resets how often the update dialog was shown.
                    if (newVersion > oldVersion) {
                        DbUtil.sharedPreferences
                            .edit().putInt("new_update_version", newVersion).apply()
                        DbUtil.sharedPreferences
                            .edit().putInt("times_showed_update_dialog", 0).apply()
                    }
                    // This runs for status 2 whether or not the version changed.
                    listener.onUpdateInfo(unit)
                }
            }
            else -> (target as (Any?) -> Unit).invoke(result)
        }
    }
}
