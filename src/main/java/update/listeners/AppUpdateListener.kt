package update.listeners

import app.tasks.ComposableSection
import com.example.compass.utility.AppUpdateUtils
import com.google.android.play.core.install.InstallState

class AppUpdateListener(private val id: Int) :
    Ha.a_2<InstallState> {
    override fun a(state: InstallState) {
        // Id 0 acts only when the state value is 11. Every other id forwards each state unchanged.
        when (id) {
            0 -> {
                if ((state as Ha.b_2).a == 11) {
                    (ComposableSection.Companion.appUpdateManager as Ba.e_2).a()
                }
            }

            else -> AppUpdateUtils.onInstallStateUpdate(state)
        }
    }
}
