package app.home.callbacks

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import app.compass.analytics.trackEvent
import com.example.compass.R
import permission.PermissionCallback
import util.DbUtil

/**
 * The answer to a location permission request. kind 2 is the onboarding location step: granted or
 * not, onboarding goes on to the prayer alerts step (R.id.action_onboardLocationFragment_to_onboardPrayerTimeFragment); the grant is logged.
 */
class LocationPermissionCallback(val fragment: Fragment, val kind: Int) : PermissionCallback {

    override fun onPermissionGranted() {
        trackEvent(null, "locate_permission_granted")
        next()
    }

    override fun onPermissionDenied(deniedPermissions: List<String>) {
        trackEvent(null, "locate_permission_denied")
        next()
    }

    private fun next() {
        if (kind == 2 && fragment.isAdded) {
            DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_onboardLocationFragment_to_onboardPrayerTimeFragment))
        }
    }
}
