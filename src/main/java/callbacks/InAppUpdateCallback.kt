package callbacks

import app.ads5.AppOpenManager

/**
 * Runs when the in-app update screen shows (kind 21 from onCreate's check, 22 from a retried forced
 * update): the app-open ad stays off while the update screen is up.
 */
class InAppUpdateCallback(val kind: Int) : () -> Unit {
    override fun invoke() {
        AppOpenManager.getInstance().isAdEnabled = false
    }
}
