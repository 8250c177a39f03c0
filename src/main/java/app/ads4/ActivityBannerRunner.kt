/*
 * Collects the ad flow and feeds every emitted state to the activity banner coroutine.
 */
package app.ads4

import app.flow.AdFlow
import app.flow.collectFlow

class ActivityBannerRunner(
    private val adFlow: AdFlow,
    private val coroutine: ActivityBannerAdCoroutine
) {
    suspend fun run() {
        collectFlow(adFlow, coroutine::invoke)
    }
}
