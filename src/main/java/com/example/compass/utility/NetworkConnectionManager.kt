package com.example.compass.utility

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the device has an internet connection, kept up to date by a default-network callback
 * from init (CompassApplication.onCreate). Screens show their no-network alert while it is false.
 */
object NetworkConnectionManager {
    private val connected = MutableStateFlow(true)

    val networkConnectedFlow: StateFlow<Boolean> = connected.asStateFlow()

    fun init(context: Context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        connected.value = hasInternet(manager, manager.activeNetwork)
        try {
            manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    connected.value = true
                }

                override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                    connected.value = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }

                override fun onLost(network: Network) {
                    connected.value = hasInternet(manager, manager.activeNetwork)
                }
            })
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    private fun hasInternet(manager: ConnectivityManager, network: Network?): Boolean {
        if (network == null) return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return manager.activeNetworkInfo?.isConnected == true
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isNetworkConnected(): Boolean = connected.value

    /** Sets the state, as the network callback does. */
    fun setConnected(value: Boolean) {
        connected.value = value
    }

    @JvmStatic
    fun connectionStatus(): StateFlow<Boolean> = networkConnectedFlow

    @JvmStatic
    fun connectionEvents(): StateFlow<Boolean> = networkConnectedFlow
}
