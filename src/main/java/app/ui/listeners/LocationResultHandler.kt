/*
 * Passes a location result, which may be null, to SeharAftarTimeActivity by posting
 * DispatchRunnable2 with code 11 onto the UI thread.
 */
package app.ui.listeners

import android.location.Location
import com.example.compass.activities.SeharAftarTimeActivity
import com.example.compass.utility.FetchLocation
import app.ads.DispatchRunnable2

class LocationResultHandler(private val activity: SeharAftarTimeActivity) : FetchLocation.LocationResult {
    override fun gotLocation(location: Location?) = activity.run {
        runOnUiThread(DispatchRunnable2(11, location, this))
    }
}
