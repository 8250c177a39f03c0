/*
 * Stores the location-permission result for SeharAftarTimeActivity in AppPreferences under
 * isPermissionGranted. When permission is granted, it also calls App_Utilities.checkLocation with
 * a LocationResultHandler to receive the result, and shows the enable-GPS dialog if that check
 * returns false.
 */
package app.ui.listeners

import permission.PermissionCallback
import com.example.compass.activities.SeharAftarTimeActivity
import com.example.compass.utility.AllDialogs
import com.example.compass.utility.App_Utilities
import prefs.AppPreferences

class LocationPermissionListener(private val `this$0`: SeharAftarTimeActivity) :
    PermissionCallback {
    override fun onPermissionGranted() {
        AppPreferences.getInstance().putBoolean("isPermissionGranted", true)
        if (!App_Utilities.checkLocation(`this$0`, LocationResultHandler(`this$0`))) {
            AllDialogs.showEnableGpsDialog(`this$0`, `this$0`)
        }
    }

    override fun onPermissionDenied(permissions: List<String>) {
        AppPreferences.getInstance().putBoolean("isPermissionGranted", false)
    }
}
