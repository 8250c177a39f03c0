/*
 * Keeps NetworkState's set of networks in step with connectivity callbacks, adding only networks
 * that report internet capability.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkCallbackImpl : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        val metadata = NetworkState.connectivityManager.getNetworkCapabilities(network)
        if (metadata != null && metadata.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            NetworkState.availableNetworks.add(network)
        }
        // Runs even when nothing was added, such as when capabilities are null.
        NetworkState.updateConnected()
    }

    override fun onLost(network: Network) {
        // Removes without checking membership, so losing a network never added is harmless.
        NetworkState.availableNetworks.remove(network)
        NetworkState.updateConnected()
    }
}
