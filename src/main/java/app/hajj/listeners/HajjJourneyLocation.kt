package app.hajj.listeners

import android.location.Location
import com.example.compass.fragments.hajj_fragment.HajjJourneyFragment

/**
 * The user's location has been found after the permission was granted: the map of the current
 * step is shown, as it is at once when a location is already known. No location leaves the
 * screen without a map.
 */
fun HajjJourneyFragment.showUserLocation(location: Location?) {
    if (location != null && isAdded) showMap(step)
}
