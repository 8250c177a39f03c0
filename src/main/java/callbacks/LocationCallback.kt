package callbacks

import android.location.Location
import com.example.compass.ui.screen.prayertimes.PrayerTimesFragment
import com.example.compass.utility.FetchLocation
import com.example.compass.utility.GlobalVariables

/**
 * Receives the location fetched after the prayer screen's location permission was granted (kind
 * 2). A found location is published as the app's last location, whose observers (the prayer times
 * view model) recalculate; none leaves everything as it is.
 */
class LocationCallback(private val fragment: PrayerTimesFragment, private val kind: Int) : FetchLocation.LocationResult {
    override fun gotLocation(location: Location?) {
        if (location == null || fragment.activity == null) return
        // The fetch may answer off the main thread, so the value is posted.
        GlobalVariables.lastLocation.postValue(location)
    }
}
