package gps

import android.location.Location
import com.example.compass.activities.NearbyMosquesActivity
import com.example.compass.utility.FetchLocation

/**
 * Receives the location found after the location check. Kind 15 (nearby mosques) loads the
 * mosques around it on the UI thread; a null location or any other kind does nothing.
 */
class LocationCheckCallback(private val target: Any, private val kind: Int) : FetchLocation.LocationResult {
    override fun gotLocation(location: Location?) {
        if (location == null) return
        when (kind) {
            15 -> {
                val activity = target as NearbyMosquesActivity
                activity.runOnUiThread { activity.fetchNearbyMosques(location) }
            }
        }
    }
}
