package update

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability
import common.UpdateMode

/**
 * The in-app update of the home screen. [updateType] is the remote "in_app_update" value
 * ("force_update" or "optional_update"); the update flow answers the activity with request code 1000.
 */
class UpdateHelper private constructor(var activity: Activity?) {
    var updateType: String = "optional_update"
    var showTimes: Int = 1
    var showed: Boolean = false
    val manager: AppUpdateManager? = activity?.let { AppUpdateManagerFactory.create(it) }

    /** The latest update check, or null before the first [start]. */
    var task: Task<AppUpdateInfo>? = null

    fun start(activity: Activity, mode: UpdateMode) {
        this.activity = activity
        val manager = manager ?: return
        val check = manager.appUpdateInfo
        task = check
        check.addOnSuccessListener { info ->
            if (showed || info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return@addOnSuccessListener
            val type = if (updateType == "force_update") UpdateMode.DEFAULT.type else mode.type
            if (!info.isUpdateTypeAllowed(type)) return@addOnSuccessListener
            showed = true
            manager.startUpdateFlowForResult(info, activity, AppUpdateOptions.newBuilder(type).build(), 1000)
        }.addOnFailureListener { Log.e("AppUpdateManager", "Update check failed: " + it.message) }
    }

    companion object {
        private var INSTANCE: UpdateHelper? = null

        @JvmStatic
        fun get(activity: Activity): UpdateHelper {
            val helper = INSTANCE ?: UpdateHelper(activity).also { INSTANCE = it }
            helper.activity = activity
            return helper
        }
    }
}
