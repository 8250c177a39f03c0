/*
 * Runs BannerAdLoader under withTimeoutOrNull and records the outcome on the slot. A timeout or
 * null result sets Failure. An AdView is stored along with the context's string as label, the
 * current time as loadedAt (used by needsReload's four-hour check) and state Ready. Returns
 * whether a view arrived.
 */
package app.ads7

import android.content.Context

import kotlinx.coroutines.withTimeoutOrNull

import app.ads.state.AdLoadState

suspend fun TimedBannerAdLoader(
    timeoutMillis: Long,
    slot: BannerAdUnit,
    context: Context,
    onSuccess: ((Any?, Any?) -> Unit)?,
    onError: ((Any?, Any?) -> Unit)?,
    isCollapsibleLoad: Boolean
): Boolean {
    return withTimeoutOrNull(timeoutMillis) {
        BannerAdLoader(slot, context, onSuccess, onError, isCollapsibleLoad)
    }
        .also {
        if (it == null) slot.stateMutable.value = AdLoadState.Failure
        else {
            slot.adView = it
            slot.label = context.toString()
            slot.loadedAt = System.currentTimeMillis()
            slot.stateMutable.value = AdLoadState.Ready
        }
    } != null
}
