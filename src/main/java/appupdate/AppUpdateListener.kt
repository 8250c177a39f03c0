package appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo

/** Told the update info of an in-app update check that found an update to offer. */
fun interface AppUpdateListener {
    fun onUpdateInfo(info: AppUpdateInfo)
}
