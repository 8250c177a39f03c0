/*
 * Drives the Play in-app update flow from state held in a singleton. checkForUpdate creates a new
 * AppUpdateManager, moves the single install listener onto it and requests update info
 * asynchronously; onAppUpdateInfoLoaded caches that info and sets isAppUpdateAvailable.
 * startUpdate launches the flow from the cached info. When the listener sees a finished download,
 * it shows a dialog whose confirm button calls completeUpdate on the current manager. Each
 * checkForUpdate replaces the manager, so the latest call owns the listener.
 */
package com.example.compass.utility

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import inappupdate.InAppUpdateConfirmationListener

object AppUpdateUtils {
    private val DAYS_FOR_FLEXIBLE_UPDATE = 2
    private var appUpdateInfoTask: Task<AppUpdateInfo>? = null
    private var ctx: Context? = null

    private var appUpdateManager: AppUpdateManager? = null
    /** The manager that MonetizationInitializer creates at start-up (completes a flexible update). */
    var startupUpdateManager: AppUpdateManager? = null
    var appUpdateInfo: AppUpdateInfo? = null
    var isAppUpdateAvailable: Boolean = false

    val listener: InstallStateUpdatedListener = InstallStateUpdatedListener { state: InstallState ->
        onInstallStateUpdate(state)
    }

    fun onInstallStateUpdate(state: InstallState) {
        val installStatus = state.installStatus()
        // 11 marks a finished download
        if (installStatus == 11) {
            popupSnackbarForCompleteUpdate()
        }
    }

    fun checkForUpdate(context: Context) {
        ctx = context

        // Creates instance of the manager.
        appUpdateManager?.unregisterListener(listener)
        appUpdateManager = AppUpdateManagerFactory.create(context)
        appUpdateManager?.registerListener(listener)

        appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateInfoTask?.addOnSuccessListener { onAppUpdateInfoLoaded(it) }
    }

    fun onAppUpdateInfoLoaded(it: AppUpdateInfo) {
            appUpdateInfo = it
            // Both conditions must hold for the flag to be true; the info is cached even when no
            // update is available.
            isAppUpdateAvailable = (it.updateAvailability() == 2)
                && it.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))
    }

    fun clearListener() {
        appUpdateManager?.unregisterListener(listener)
    }

    fun popupSnackbarForCompleteUpdate() {
        // With no context available, the dialog is skipped and the update is not completed here.
        val context = App_Utilities.context ?: return
        AllDialogs.showInAppInstallationDialog(context, object : InAppUpdateConfirmationListener {
            override fun onConfirmClicked() {
                appUpdateManager?.completeUpdate()
            }
        })
    }

    /**
     * Requires appUpdateInfo from a successful check and a manager created by checkForUpdate;
     * without a manager the call does nothing.
     */
    fun startUpdate(activity: Activity, requestCode: Int) {
        appUpdateManager?.startUpdateFlowForResult(
            appUpdateInfo!!,
            0,
            activity,
            requestCode
        )
    }

}
