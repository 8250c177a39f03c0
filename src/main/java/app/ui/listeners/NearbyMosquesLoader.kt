/*
 * Fetches nearby places for a fixed location and fills the mosques screen with the result. load()
 * passes two string resources and the coordinates, as text, to the shared nearby repository, then
 * hides the loading container. An empty result shows the footer, and otherwise a new adapter is
 * stored on the activity and attached to the list.
 */
package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DuaAyatNearbyAdapter
import com.example.compass.R
import com.example.compass.activities.NearbyMosquesActivity
import com.example.compass.utility.App_Utilities

class NearbyMosquesLoader(
    private val activity: NearbyMosquesActivity,
    private val latitude: Double,
    private val longitude: Double
) {
    suspend fun load() {
        val nearbyRepo = App_Utilities.getNearbyRepoInstance()
        val locationTypeOfFinding = activity.getString(R.string.locationTypeOfFinding)
        val findLocationType = activity.getString(R.string.findLocationType)
        val latitudeString = latitude.toString()
        val longitudeString = longitude.toString()

        // The coordinates go in as Double.toString() text, so 24.5 becomes "24.5".
        val list = nearbyRepo.nearbyTask(locationTypeOfFinding, findLocationType, latitudeString, longitudeString)
        activity.binding.container.visibility = View.GONE
        if (list.isEmpty()) {
            activity.binding.footerContainer.visibility = View.VISIBLE
        } else {
            activity.binding.footerContainer.visibility = View.GONE
            activity.mosquesAdapter = DuaAyatNearbyAdapter(
                activity,
                list,
                NearbyMosqueLocation(activity, latitude, longitude)
            )
            (activity.binding.progressView as RecyclerView).layoutManager = LinearLayoutManager(activity)
            (activity.binding.progressView as RecyclerView).adapter = activity.mosquesAdapter
        }
    }
}
