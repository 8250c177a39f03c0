package com.example.compass.utility

import app.remoteconfig.ConfigFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Fetches remote config (again) and calls backTo on the main thread once the fetch has finished,
 * or after 10 s when it has not (offline), so the caller goes on with the values it has.
 */
fun CompassApplication.fetchRemoteConfig(backTo: () -> Unit) {
    try {
        remoteConfigRepository.fetchRemoteConfig()
    } catch (e: UninitializedPropertyAccessException) {
        android.util.Log.w("RemoteConfig", "no repository injected yet")
    }
    CoroutineScope(Dispatchers.Main).launch {
        withTimeoutOrNull(10_000L) { ConfigFlows.isRemoteConfigFetched.first { it } }
        backTo()
    }
}
