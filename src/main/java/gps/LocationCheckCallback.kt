package gps

import android.location.Location
import app.ads.DispatchRunnable2
import com.example.compass.activities.MapsCompass
import com.example.compass.activities.NearbyMosquesActivity
import com.example.compass.utility.FetchLocation

/**
 * Receives the location found after the location check. Kind 15 (nearby mosques) loads the
 * mosques around it on the UI thread; kind 14 (qibla map) hands it to the map screen on the UI
 * thread (DispatchRunnable2 kind 9). A null location or any other kind does nothing.
 */
class LocationCheckCallback(private val target: Any, private val kind: Int) : FetchLocation.LocationResult {
    override fun gotLocation(location: Location?) {
        if (location == null) return
        when (kind) {
            14 -> {
                val activity = target as MapsCompass
                activity.runOnUiThread(DispatchRunnable2(9, activity, location))
            }
            15 -> {
                val activity = target as NearbyMosquesActivity
                activity.runOnUiThread { activity.fetchNearbyMosques(location) }
            }
        }
    }
}
