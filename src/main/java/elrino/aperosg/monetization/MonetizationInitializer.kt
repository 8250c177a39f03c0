/*
 * Runs once at app startup through androidx.startup to prepare the shared app update manager and
 * the shared network state. It stores a Play app update manager in AppUpdateUtils and registers an
 * AppUpdateListener on it. It then seeds NetworkState's connected value from the current active
 * network. Finally it registers NetworkCallbackImpl for internet-capable networks, so later
 * connectivity changes arrive through that callback.
 */
package elrino.aperosg.monetization

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.startup.Initializer
import app.network.NetworkCallbackImpl
import app.network.NetworkState
import com.example.compass.utility.AppUpdateUtils
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import update.listeners.AppUpdateListener

class MonetizationInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        AppUpdateUtils.startupUpdateManager = AppUpdateManagerFactory.create(context)
        AppUpdateUtils.startupUpdateManager?.registerListener(AppUpdateListener(0))

        // Initial connectivity state; assume connected when it cannot be read
        NetworkState.connectedState.value = try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
            // The value is true only when an active network exists and reports a Wi-Fi, cellular
            // or Ethernet transport; for example, a network whose only transport is Bluetooth
            // gives false.
            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } catch (e: Exception) {
            true
        }
        NetworkState.connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // This registration comes after the initial value is written, so callback updates replace
        // the seeded value rather than being overwritten by it.
        NetworkState.connectivityManager.registerNetworkCallback(request, NetworkCallbackImpl())
        return Unit
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        // With an empty list, no other initializer has to run before this one.
        return emptyList()
    }
}
