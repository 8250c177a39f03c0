/*
 * Cancelable camera callback for MapsCompass that handles cancel and finish alike. Both hand the
 * activity to its LocationUpdater when that field is non-null.
 */
package app.ui.listeners;

import com.example.compass.activities.MapsCompass;
import com.google.android.gms.maps.GoogleMap;

import location.LocationUpdater;

public final class MapsCancelableCallback implements GoogleMap.CancelableCallback {

    public final MapsCompass mapsActivity;

    public MapsCancelableCallback(MapsCompass mapsActivity) {
        this.mapsActivity = mapsActivity;
    }

    @Override
    public final void onCancel() {
        // The field is read at callback time, so an updater set after the camera move began is
        // still used; if it is null, nothing happens.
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
