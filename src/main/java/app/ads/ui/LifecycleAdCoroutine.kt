/*
 * Calls adManager.loadAd on each value the flow emits; collectLatest cancels the previous block if
 * it is still suspended when a newer value arrives.
 */
package app.ads.ui

import android.app.Activity
import androidx.lifecycle.t_2
import app.ads.load.NativeAdGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun lifecycleAdCoroutine(
    flow: Flow<*>,
    lifecycleOwner: t_2,
    adManager: NativeAdGroup,
    activity: Activity,
) {
    flow.collectLatest {
        adManager.loadAd(lifecycleOwner, activity)
    }
}
