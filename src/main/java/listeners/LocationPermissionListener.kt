package listeners

import app.ui.listeners.LocationResultHandler
import com.example.compass.activities.SeharAftarTimeActivity
import com.example.compass.utility.FetchLocation
import permission.PermissionCallback

/**
 * Location permission outcome of the sehri and iftar screen: once granted the location is looked
 * up and the screen gets it (LocationResultHandler); when refused the screen closes.
 */
class LocationPermissionListener(private val activity: SeharAftarTimeActivity) : PermissionCallback {

    override fun onPermissionGranted() {
        FetchLocation.getInstance().getLocation(activity, LocationResultHandler(activity))
    }

    override fun onPermissionDenied(deniedPermissions: List<String>) {
        activity.finish()
    }
}
