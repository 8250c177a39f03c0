/*
 * Click handler for the location onboarding screen, chosen by action. Action 0 logs the allow
 * click and shows a dialog requesting fine and coarse location, with LocationPermissionCallback
 * handling the outcome. Any other value logs the decline and navigates straight to the prayer time
 * screen.
 */
package app.onboard

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.compass.analytics.trackEvent
import app.home.callbacks.LocationPermissionCallback
import com.example.compass.R
import util.DbUtil
import app.ui.util.UiUtils
import com.example.compass.ui.screen.onboard.OnboardLocationFragment

class OnboardLocationClickListener(
    val fragment2: OnboardLocationFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val that = fragment2
                trackEvent(null, "locate_permission_scr_allow_click")
                val builder = UiUtils.createDefaultDialogInfo(that.requireContext())
                builder.callback = LocationPermissionCallback(that, 2)
                builder.message = "Location Permission is needed to fetch your city and Prayers Timing"
                builder.permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                builder.show()
                return
            }
            else -> {
                val that2 = fragment2
                trackEvent(null, "locate_permission_scr_dont_allow_click")
                // Declining never requests the permission, but the user still moves on to prayer
                // time setup.
                DbUtil.navigate(that2, ActionOnlyNavDirections(R.id.action_onboardLocationFragment_to_onboardPrayerTimeFragment))
                return
            }
        }
    }
}
