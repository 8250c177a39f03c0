/*
 * Steps through the loader's interstitials in order, and for each one either marks it Failure,
 * treats it as already ready, or sets it Loading and waits for interstitialReadyCheck on the main
 * dispatcher. The first unit counted as successful ends the loop; otherwise loadDelayMillis passes
 * before the next unit is tried.
 */
package app.ads.load

import android.content.Context
import android.util.Log
import app.ads.state.AdLoadState
import app.ads5.AppUtils
import app.ads.config.AdConfigHolder
import app.network.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class InterstitialTimeoutLoop(
    private val loader: AdLoader2,
    private val context: Context,
    private val timeout: Long,
) {
    suspend fun run() {
        val interstitials = loader.interstitials
        for (i in interstitials.indices) {
            val unit = interstitials[i]
            val name = unit.slotName
            val id = unit.slotId
            Log.d("InterstitialAdUnit", "loadAdTimeout $name $id")

            val isLoaded = unit.isLoaded()
            val state = unit.stateMutable
            // A unit is attempted only when all three conditions hold; otherwise it is marked
            // Failure and the loop moves on.
            val shouldLoad = isLoaded && AppUtils.isAdAllowed(context) && !AdConfigHolder.get().adsRemoved
            var result = false

            if (shouldLoad) {
                // Without a connection the unit fails with no load attempt.
                if (!NetworkState.isConnected()) {
                    state.value = AdLoadState.Failure
                    Log.d("InterstitialAdUnit", "loadAdTimeout: $name $id no internet")
                } else if (unit.needsReload()) {
                    Log.d("InterstitialAdUnit", "loadAdTimeout: $name $id loading")
                    state.value = AdLoadState.Loading
                    result = withContext(Dispatchers.Main) {
                        interstitialReadyCheck(timeout, context, unit)
                    }
                } else {
                    Log.d("InterstitialAdUnit", "loadAdTimeout: $name $id doesn't need to be loaded")
                    // Needing no reload counts as success and stops the loop.
                    result = true
                }
            } else {
                state.value = AdLoadState.Failure
                Log.d("InterstitialAdUnit", "loadAdTimeout: $name $id is disabled")
            }

            if (result) return
            delay(loader.loadDelayMillis)
        }
    }
}
