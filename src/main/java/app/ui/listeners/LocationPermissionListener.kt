package app.ui.listeners

import callbacks.PaidEventCallback
import com.example.compass.activities.MapsCompass
import com.example.compass.utility.AllDialogs
import com.example.compass.utility.App_Utilities
import prefs.AppPreferences

class LocationPermissionListener(private val `this$0`: MapsCompass, private val id: kotlin.jvm.internal.F_2) :
    Kc.a_2 {
    override fun onPermissionGranted() {
        AppPreferences.getInstance().putBoolean("isPermissionGranted", true)
        // The grant is stored before the location check. The GPS dialog appears only when
        // checkLocation returns false.
        if (!App_Utilities.checkLocation(`this$0`, PaidEventCallback(4, `this$0`, id))) {
            AllDialogs.showEnableGpsDialog(`this$0`, `this$0`)
        }
    }

    override fun onPermissionDenied(permissions: List<String>) {
        // A denial overwrites any earlier stored grant.
        AppPreferences.getInstance().putBoolean("isPermissionGranted", false)
    }
}
