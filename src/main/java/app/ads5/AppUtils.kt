package app.ads5

import android.content.Context
import android.net.ConnectivityManager
import app.ads.load.AdGate
import app.sdk.AdSdk

/** The ad layer's gates: whether a unit may make a request, and the device's connection. */
object AppUtils {
    /** Requests are made only once the ad SDK is set up, and not for premium users. */
    @JvmStatic
    fun isAdsAllowed(context: Context): Boolean = AdSdk.getInstance().config != null && AdGate.adsAllowed()

    @JvmStatic
    fun isAdAllowed(context: Context): Boolean = isAdsAllowed(context)

    /** Whether the device has a connected network (and ads may be requested over it). */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return isAdsAllowed(context) && manager?.activeNetworkInfo?.isConnected == true
    }

    /** The ad unit id as logged: its last path segment. */
    @JvmStatic
    fun formatAdUnitId(adUnitId: String?): String = adUnitId?.substringAfterLast('/') ?: ""
}
