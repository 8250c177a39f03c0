/*
 * Holds the last location, an enabled flag, a context and a location manager, and implements every
 * location callback as a no-op, so lastLocation changes only when other code assigns it.
 */
package location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

@Suppress("DEPRECATION")
class LocationTracker : LocationListener
{

    @JvmField
    var lastLocation: Location? = null

    lateinit var context: Context
    lateinit var locationManager: LocationManager
    @JvmField
    var isEnabled = false

    override fun onStatusChanged(provider: String?, status: Int, extras: android.os.Bundle?)
    {
        return
    }

    override fun onProviderEnabled(provider: String)
    {
        return
    }

    override fun onProviderDisabled(provider: String)
    {
        return
    }

    // Incoming fixes are ignored here and are not stored in lastLocation.
    override fun onLocationChanged(location: Location)
    {
        return
    }

}
