package app.ads.load

import kotlinx.coroutines.delay

class DelayedReset(
    private val loader: AdLoader2,
) {
    suspend fun run() {
        delay(loader.resetDelayMillis)
        // Once resetDelayMillis has passed, readyFlow is set to false whatever its current value.
        loader.readyFlow.value = false
    }
}
