package app.update

import android.util.Log
import androidx.fragment.app.FragmentActivity
import util.AppUtils
import com.example.compass.R
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * Listener for tracking the state of an in-app update.
 * Shows a loading dialog while the update is downloading and hides it otherwise;
 * once the update has been downloaded, unregisters the listener and completes the update.
 *
 * @param activity The FragmentActivity used for showing dialogs.
 */
class AppUpdateInstallListener(private val activity: FragmentActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        val installStatus = state.installStatus()
        Log.i("AppUpdate", "startFlexibleUpdate:  $installStatus")
        try {
            // Only DOWNLOADING shows the loading dialog. The null check stops repeated progress
            // callbacks from stacking a second dialog on the shared AppUtils.updateCallback.
            if (installStatus == InstallStatus.DOWNLOADING) {
                if (AppUtils.updateCallback == null) {
                    AppUtils.updateCallback = AdContainer(activity, R.style.CustomLoadingDialog)
                    AppUtils.updateCallback!!.show()
                }
            } else {
                // Any other status dismisses and clears the shared dialog, so the next download
                // can show a new one.
                if (AppUtils.updateCallback != null) {
                    AppUtils.updateCallback!!.dismiss()
                    AppUtils.updateCallback = null
                }
            }
        } catch (ex: Exception) {
            Log.e("AppUpdate", "startFlexibleUpdate: downloading", ex)

        }


        // The dialog is cleared again in its own try, so a failure while dismissing can never skip
        // completing the update below.
        if (installStatus == InstallStatus.DOWNLOADED) {
            try {
                if (AppUtils.updateCallback != null) {
                    AppUtils.updateCallback!!.dismiss()
                    AppUtils.updateCallback = null
                }
            } catch (ex: Exception) {
                Log.e("AppUpdate", "startFlexibleUpdate: downloaded", ex)

            }

            Log.i("AppUpdate", "completeUpdateAndUnregister ")
            // Unregistration is skipped when AppUtils.installListener is null, but completeUpdate
            // still runs.
            val listener = AppUtils.installListener
            if (listener != null) {
                AppUtils.updateListener?.unregisterListener(listener)
            }
            AppUtils.updateListener?.completeUpdate()
        }
    }
}
