/*
 * Camera animation callback for MapsCompass. Whether the animation finishes or is cancelled, it
 * asks the activity's LocationUpdater, if one is set, to update for that activity.
 */
package app.ui.listeners;

import com.example.compass.activities.MapsCompass;
import com.google.android.gms.maps.GoogleMap;

import location.LocationUpdater;

public final class MapsCameraCallback implements GoogleMap.CancelableCallback {

    public final MapsCompass mapsActivity;

    public MapsCameraCallback(MapsCompass mapsActivity) {
        this.mapsActivity = mapsActivity;
    }

    @Override
    public final void onCancel() {
        // locationUpdater is read when the callback fires, not at construction, so a later
        // assignment is seen; null skips the update.
        MapsCompass mapsCompass = mapsActivity;
        LocationUpdater locationUpdater = mapsCompass.locationUpdater;
        if (locationUpdater != null) {
            locationUpdater.update(mapsCompass);
        }
    }

    @Override
    public final void onFinish() {
        MapsCompass mapsCompass = mapsActivity;
        LocationUpdater locationUpdater = mapsCompass.locationUpdater;
        if (locationUpdater != null) {
            locationUpdater.update(mapsCompass);
        }
    }
}
