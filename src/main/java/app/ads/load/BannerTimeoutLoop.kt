/*
 * Walks the loader's banners in order and, for each unit, marks it failed, accepts it as already
 * ready, or runs a timed load on the main dispatcher. The first unit counted as successful ends
 * the loop. Each failed unit costs delayMillis before the next one, and a failure on the last unit
 * ends the loop with no further retry.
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

class BannerTimeoutLoop(
    private val loader: ActivityAdManager,
    private val context: Context,
    private val timeout: Long,
    private val force: Boolean,
) {
    suspend fun run() {
        val banners = loader.banners
        for (i in banners.indices) {
            val unit = banners[i]
            val onSuccess = loader.onSuccess
            val name = unit.slotName
            val id = unit.slotId
            Log.d("BannerAdUnit", "loadAdTimeOut: $name $id")

            val isLoaded = unit.isLoaded()
            val state = unit.stateMutable
            // All three must hold; otherwise the unit is marked Failure and counts as failed.
            val shouldLoad = isLoaded && AppUtils.isAdAllowed(context) && !AdConfigHolder.get().adsRemoved
            var result = false

            if (shouldLoad) {
                if (!NetworkState.isConnected()) {
                    state.value = AdLoadState.Failure
                    Log.d("BannerAdUnit", "loadAdTimeOut: $name $id no internet")
                } else if (unit.needsReload()) {
                    Log.d("BannerAdUnit", "loadAdTimeOut: $name $id loading")
                    state.value = AdLoadState.Loading
                    // The timed load runs on Dispatchers.Main, and this loop suspends until it
                    // returns its Boolean.
                    result = withContext(Dispatchers.Main) {
                        val loaderSuccess = onSuccess
                        val loaderError = loader.onError
                        timedHttpBannerAdLoader(timeout, unit, context, loaderSuccess, loaderError, force)
                    }
                } else {
                    Log.d("BannerAdUnit", "loadAdTimeOut: $name $id doesn't need to be loaded")
                    // A unit that needs no reload counts as success, which ends the whole loop.
                    result = true
                }
            } else {
                Log.d("BannerAdUnit", "loadAdTimeOut: $name $id is disabled")
                state.value = AdLoadState.Failure
            }

            if (result) return
            delay(loader.delayMillis)
        }
    }
}
