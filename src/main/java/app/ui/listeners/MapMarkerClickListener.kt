/*
 * Handles marker taps on the MapsActivity map. A tap on any marker except the one with id m0 opens
 * the leave-app dialog, passing the captured location's coordinates followed by the marker's
 * coordinates, all as strings.
 */
package app.ui.listeners

import android.location.Location
import com.example.compass.activities.MapsActivity
import com.example.compass.utility.AllDialogs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MapMarkerClickListener(private val `this$0`: MapsActivity, private val `p$0`: Location) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        if (!marker.id.equals("m0")) {
            AllDialogs.showLeaveAppDialog(
                this@MapMarkerClickListener.`this$0`,
                this@MapMarkerClickListener.`this$0`,
                `p$0`.latitude.toString(),
                `p$0`.longitude.toString(),
                marker.position.latitude.toString(),
                marker.position.longitude.toString()
            )
            // Returning true consumes the tap, so the map's default marker behaviour is skipped.
            // Returning false for m0 lets that default behaviour run.
            return true
        }
        return false
    }
}
