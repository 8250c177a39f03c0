/*
 * Handles the location permission result for MapsCompass and stores it under "isPermissionGranted"
 * in AppPreferences. On grant it also checks whether location is on, passing a
 * LocationCheckCallback of kind 14. If that check returns false, the enable-GPS dialog is shown.
 */
package app.ui.listeners;

import com.example.compass.activities.MapsCompass;
import com.example.compass.utility.AllDialogs;
import com.example.compass.utility.App_Utilities;

import gps.LocationCheckCallback;
import permission.PermissionCallback;
import java.util.List;
import prefs.AppPreferences;

public final class MapsPermissionCallback implements PermissionCallback {

    public final MapsCompass mapsActivity;

    public MapsPermissionCallback(MapsCompass mapsActivity) {
        this.mapsActivity = mapsActivity;
    }

    @Override
    public final void onPermissionDenied(List deniedPermissions) {
        // Denial only stores false; the map screen stays open, unlike the nearby mosques callback.
        AppPreferences.getInstance().putBoolean("isPermissionGranted", false);
    }

    @Override
    public final void onPermissionGranted() {
        AppPreferences.getInstance().putBoolean("isPermissionGranted", true);
        App_Utilities appUtilities = App_Utilities.INSTANCE;
        MapsCompass mapsCompass = mapsActivity;
        // The GPS dialog appears only when checkLocation returns false.
        if (!appUtilities.checkLocation(
                mapsCompass,
                new LocationCheckCallback(mapsCompass, 14)
        )) {
            AllDialogs.INSTANCE.showEnableGpsDialog(mapsCompass, mapsCompass);
        }
    }
}
