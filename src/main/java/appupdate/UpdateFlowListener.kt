package appupdate

import androidx.fragment.app.FragmentActivity
import app.core.TexturePool
import com.google.android.play.core.appupdate.AppUpdateInfo
import util.AppUtils
import util.DbUtil

/**
 * Starts the in-app update flow for the activity that [pool] holds (its secondary) once a check
 * finds an update. An immediate (forced) update always starts. A flexible (optional) one starts
 * only while the dialog has been shown fewer times than pool.counter for this version; each start
 * counts one showing. onShowInAppUpdate runs just before the flow starts.
 */
class UpdateFlowListener(
    private val pool: TexturePool,
    private val immediate: Boolean,
    private val onShowInAppUpdate: () -> Unit,
    private val kind: Int = 0,
) : AppUpdateListener {
    override fun onUpdateInfo(info: AppUpdateInfo) {
        val activity = pool.secondary as? FragmentActivity ?: return
        if (!immediate) {
            val prefs = DbUtil.sharedPreferences
            val shown = prefs.getInt("times_showed_update_dialog", 0)
            if (shown >= pool.counter) return
            prefs.edit().putInt("times_showed_update_dialog", shown + 1).apply()
        }
        onShowInAppUpdate()
        AppUtils.startAppUpdate(activity, info, immediate)
    }
}
