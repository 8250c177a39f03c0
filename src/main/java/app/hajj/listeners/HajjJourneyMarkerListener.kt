/*
 * Serves two roles for the journey fragment. As a marker click listener it expands the bottom
 * sheet, and as a FetchLocation result callback it forwards the found location to the fragment on
 * the UI thread.
 */
package app.hajj.listeners

import android.location.Location
import com.example.compass.fragments.hajj_fragment.HajjJourneyFragment
import com.example.compass.utility.FetchLocation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior

class HajjJourneyMarkerListener(
    private val fragment: HajjJourneyFragment
) : GoogleMap.OnMarkerClickListener, FetchLocation.LocationResult {
    override fun gotLocation(location: Location?) {
        // When the fragment has no activity, the location is dropped rather than touching its
        // views.
        if (fragment.activity === null) {
            return
        }
        // Posting to the UI thread lets showUserLocation run there, whatever thread delivered the
        // result.
        fragment.activity!!.runOnUiThread {
            fragment.showUserLocation(location)
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        fragment.sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Returning true consumes the click, so the map skips its default centering on the marker
        // and showing its info window.
        return true
    }
}
