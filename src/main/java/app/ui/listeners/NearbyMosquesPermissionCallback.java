/*
 * Both results write "isPermissionGranted". On grant, the app-open ad is enabled on resume only if
 * three checks pass in order: the remote config is non-null and says show, BillingManager reports
 * no active purchase, and ad consent is recorded. Location is then checked with a
 * LocationCheckCallback of kind 15.
 */
package app.ui.listeners;

import com.example.compass.activities.NearbyMosquesActivity;
import com.example.compass.models.RemoteConfig;
import com.example.compass.utility.AllDialogs;
import com.example.compass.utility.App_Utilities;
import com.example.compass.utility.GlobalVariables;

import gps.LocationCheckCallback;
import permission.PermissionCallback;
import com.android.billingclient.api.BillingClient;
import java.util.List;
import app.ads5.AppOpenManager;
import prefs.AppPreferences;
import app.billing2.BillingManager;

/**
 * Location permission callback for the nearby mosques screen.
 * On grant it may enable the app-open ad on resume and asks for GPS when location is off;
 * on denial it leaves the screen.
 */
public final class NearbyMosquesPermissionCallback implements PermissionCallback {

    public final NearbyMosquesActivity nearbyMosquesActivity;

    public NearbyMosquesPermissionCallback(NearbyMosquesActivity nearbyMosquesActivity) {
        this.nearbyMosquesActivity = nearbyMosquesActivity;
    }

    @Override
    public final void onPermissionDenied(List deniedPermissions) {
        AppPreferences.getInstance().putBoolean("isPermissionGranted", false);
        // False is stored before onBackPressed, so the preference is written even though the
        // screen is closing.
        nearbyMosquesActivity.onBackPressed();
    }

    @Override
    public final void onPermissionGranted() {
        NearbyMosquesActivity activity = this.nearbyMosquesActivity;
        RemoteConfig remoteConfig = activity.getRemoteConfig();
        // A null remote config skips only the ad step; the grant is still stored and location
        // still checked.
        if (remoteConfig != null && remoteConfig.getShow()) {
            BillingClient appSettings = BillingManager.INSTANCE.getBillingClient();
            if (!BillingManager.INSTANCE.hasActivePurchases() && GlobalVariables.INSTANCE.getAdConsented()) {
                AppOpenManager.getInstance().setShowOnResume(true);
            }
        }
        AppPreferences.getInstance().putBoolean("isPermissionGranted", true);
        // The GPS dialog is shown only when this check returns false.
        boolean locationEnabled = App_Utilities.INSTANCE.checkLocation(activity, new LocationCheckCallback(activity, 15));
        if (!locationEnabled) {
            AllDialogs.INSTANCE.showEnableGpsDialog(activity, activity);
        }
    }
}
