package app.ui.util

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import permission.PermissionCallback
import java.util.concurrent.atomic.AtomicInteger

/**
 * A runtime permission request: the caller sets the message, the permissions and the callback,
 * then calls request(). Already granted permissions answer at once; otherwise the system asks the
 * user through the activity's result registry and the callback gets the outcome.
 */
class PermissionRequest(val context: Context) {
    var message: String? = null
    var permissions: Array<String> = emptyArray()
    var callback: PermissionCallback? = null

    fun request() {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            callback?.onPermissionGranted()
            return
        }
        val activity = findActivity(context)
        if (activity == null) {
            callback?.onPermissionDenied(denied)
            return
        }
        val key = "permission_request_" + counter.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val stillDenied = permissions.filter { result[it] != true &&
                ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
            if (stillDenied.isEmpty()) callback?.onPermissionGranted() else callback?.onPermissionDenied(stillDenied)
        }
        launcher.launch(permissions)
    }

    fun show() = request()

    private fun findActivity(context: Context): ComponentActivity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is ComponentActivity) return c
            c = c.baseContext
        }
        return null
    }

    private companion object {
        val counter = AtomicInteger()
    }
}

object UiUtils {
    @JvmStatic
    fun createDefaultDialogInfo(context: Context): PermissionRequest = PermissionRequest(context)
}
