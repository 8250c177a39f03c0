package permissions

import android.annotation.SuppressLint
import com.example.compass.activities.MapsActivity
import permission.PermissionCallback

/**
 * Location permission outcome for a screen, picked by kind. Kind 1, the map screen: once granted
 * the map shows the user's location; when refused the screen closes.
 */
class PermissionResultCallback(private val owner: Any, private val kind: Int) : PermissionCallback {

    @SuppressLint("MissingPermission")
    override fun onPermissionGranted() {
        when (kind) {
            else -> (owner as MapsActivity).googleMap?.isMyLocationEnabled = true
        }
    }

    override fun onPermissionDenied(deniedPermissions: List<String>) {
        when (kind) {
            else -> MapsActivity.callSuperOnBackPressed(owner as MapsActivity)
        }
    }
}
