/*
 * Runs once the Google map is ready. It hides the loading indicator, hands the GoogleMap to the
 * fragment, and shows the given journey step as a single marker on a satellite map. Bottom padding
 * equal to the sheet's peek height keeps map controls and camera centering clear of the collapsed
 * bottom sheet. Marker taps go to HajjJourneyMarkerListener.
 */
package app.hajj.listeners

import android.view.View
import android.widget.ProgressBar
import app.journey.JourneyStep
import com.example.compass.fragments.hajj_fragment.HajjJourneyFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions

class HajjJourneyMapReadyCallback(
    private val fragment: HajjJourneyFragment,
    private val step: JourneyStep
) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        // Map is ready for interaction
        val progressBar: ProgressBar = fragment.binding.entryView as ProgressBar
        progressBar.visibility = View.GONE
        fragment.map = googleMap

        // With no sheet behavior the padding falls back to 0.
        val bottomPadding = fragment.sheetBehavior?.peekHeight ?: 0

// Apply padding (left, top, right, bottom)
        googleMap.setPadding(0, 0, 0, bottomPadding)
        googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE

// Add marker
        googleMap.addMarker(
            MarkerOptions()
                .position(step.location)
                .title(fragment.getString(step.title))
        )

// Move and zoom to the marker location
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(step.location, 17f))

// Set marker click listener
        googleMap.setOnMarkerClickListener(HajjJourneyMarkerListener(fragment))

    }
}
