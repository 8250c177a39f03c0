package com.example.compass.utility

import android.util.Log
import appupdate.AppUpdateListener
import callbacks.ResultCallback
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.vungle.ads.internal.platform.b_2
import playupdate.AdUnit
import results.PendingResult
import util.DbUtil

class TaskSuccessListener(private val target: Any?, private val mode: Int) : OnSuccessListener<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        // Modes 0 to 3 are fixed. Any other mode treats the target as a ResultCallback.
        when (mode) {
            0 -> AppUpdateUtils.invokeSuccessCallback(
                target as PendingResult,
                result
            )
            // setResult throws if this source has already been completed.
            1 -> (target as TaskCompletionSource<Any?>).setResult(result)
            2 -> b_2.b(target as b_2, result as com.google.android.gms.appset.AppSetIdInfo)
            3 -> {
                val unit = result as AdUnit
                val listener = target as AppUpdateListener
                Log.i("AppUpdate", "addOnSuccessListener: ${unit.installStatus}")
                // Only install status 2 reaches the listener. Any other status is logged and
                // dropped.
                if (unit.installStatus == 2) {
                    // A missing key reads as 0, so the first positive version code always counts
                    // as newer.
                    val oldVersion = DbUtil.sharedPreferences.getInt("new_update_version", 0)
                    val newVersion = unit.availableVersionCode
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
            else -> (target as ResultCallback).invoke(result)
        }
    }
}
