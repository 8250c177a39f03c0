package app.update

import com.google.android.play.core.appupdate.AppUpdateManager
import util.AppUtils

/** The loading dialog of a flexible update, kept in the shared slot AppUtils.installHandler. */
var AppUtils.Companion.updateCallback: AdContainer?
    get() = AppUtils.installHandler as AdContainer?
    set(value) {
        AppUtils.installHandler = value
    }

/** The update manager that registered the install listener; it completes the update. */
val AppUtils.Companion.updateListener: AppUpdateManager?
    get() = AppUtils.appUpdateManager
