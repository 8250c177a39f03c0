/*
 * Immutable holder that pairs a NearbyMosquesActivity with one latitude and longitude. All three
 * fields are set once in the constructor.
 */
package app.ui.listeners;

import com.example.compass.activities.NearbyMosquesActivity;

public final class NearbyMosqueLocation {

    public final NearbyMosquesActivity activity;
    public final double latitude;
    public final double longitude;

    public NearbyMosqueLocation(NearbyMosquesActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
