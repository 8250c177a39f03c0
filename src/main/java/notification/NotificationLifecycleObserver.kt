package notification

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Holds the notification permission request. The launcher is registered with the activity's
 * result registry when the observed lifecycle is created, so it must be added before the request.
 */
class NotificationLifecycleObserver(
    private val registry: ActivityResultRegistry,
    private val context: Context
) : DefaultLifecycleObserver {

    lateinit var systemLauncher: ActivityResultLauncher<String>

    /** The last answer of the user; null until one came. */
    var granted: Boolean? = null

    override fun onCreate(owner: LifecycleOwner) {
        systemLauncher = registry.register("notification_permission", owner, ActivityResultContracts.RequestPermission()) {
            granted = it
        }
    }
}
