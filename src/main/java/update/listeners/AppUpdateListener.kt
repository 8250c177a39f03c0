/*
 * Reacts to Play in-app update install states. Id 0 completes the startup update manager's update
 * once the download has finished. Any other id forwards each state to
 * AppUpdateUtils.onInstallStateUpdate.
 */
package update.listeners

import com.example.compass.utility.AppUpdateUtils
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class AppUpdateListener(private val id: Int) :
    InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        when (id) {
            0 -> {
                // Status 11 is InstallStatus.DOWNLOADED; every other state is ignored here, as is
                // a null startup manager.
                if (state.installStatus() == 11) {
                    AppUpdateUtils.startupUpdateManager?.completeUpdate()
                }
            }

            else -> AppUpdateUtils.onInstallStateUpdate(state)
        }
    }
}
