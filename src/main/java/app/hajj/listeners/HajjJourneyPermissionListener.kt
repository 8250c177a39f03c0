/*
 * Reacts to the location permission result for the journey screen and stores the outcome under the
 * isPermissionGranted preference. On denial it navigates up, leaving the screen. On grant it calls
 * App_Utilities.checkLocation with a new HajjJourneyMarkerListener as the result callback, and
 * shows the enable-GPS dialog when that call returns false.
 */
package app.hajj.listeners

import androidx.navigation.fragment.NavHostFragment
import permission.PermissionCallback
import com.example.compass.fragments.hajj_fragment.HajjJourneyFragment
import com.example.compass.utility.AllDialogs
import com.example.compass.utility.App_Utilities
import prefs.AppPreferences

class HajjJourneyPermissionListener(
    private val fragment: HajjJourneyFragment
) : PermissionCallback {
    override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
        AppPreferences.instance().putBoolean("isPermissionGranted", false)
        NavHostFragment.findNavController(fragment).navigateUp()
    }

    override fun onPermissionGranted() {
        AppPreferences.instance().putBoolean("isPermissionGranted", true)
        // A true result needs no action here; any location is handled through the listener passed
        // in.
        if (App_Utilities.checkLocation(
                fragment.requireContext(),
                HajjJourneyMarkerListener(fragment)
            )
        ) {

        } else {
            // Location could not be checked: ask the user to turn on GPS
            AllDialogs.showEnableGpsDialog(
                fragment.requireActivity(),
                fragment.requireContext()
            )
        }
    }
}
