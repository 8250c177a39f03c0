package onboarding

import android.view.View
import app.compass.analytics.trackEvent
import app.ui.util.UiUtils
import com.example.compass.activities.onboard.LocationPermissionActivity
import permission.PermissionCallback

/**
 * The location step's buttons (LocationPermissionActivity): kind 0 asks for the location
 * permission and, answered either way, finishes onboarding; any other kind finishes it at once.
 */
class PermissionClickListener(val activity: LocationPermissionActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            trackEvent(null, "locate_permission_scr_allow_click")
            val request = UiUtils.createDefaultDialogInfo(activity)
            request.message = "Location Permission is needed to fetch your city and Prayers Timing"
            request.permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            request.callback = object : PermissionCallback {
                override fun onPermissionGranted() = activity.finishOnboarding()
                override fun onPermissionDenied(deniedPermissions: List<String>) = activity.finishOnboarding()
            }
            request.show()
        } else {
            trackEvent(null, "locate_permission_scr_dont_allow_click")
            activity.finishOnboarding()
        }
    }
}
