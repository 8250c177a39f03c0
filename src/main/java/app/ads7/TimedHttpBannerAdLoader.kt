/*
 * Runs BannerAdLoaderHttpTimeout under withTimeoutOrNull and returns true only if it yields an
 * AdView; unlike TimedBannerAdLoader, it writes no label, load time or Ready state to the slot
 * itself.
 */
package app.ads7

import android.content.Context

import kotlinx.coroutines.withTimeoutOrNull

suspend fun TimedHttpBannerAdLoader(
    timeoutMillis: Long,
    slot: BannerAdUnit,
    context: Context,
    onSuccess: ((Any?, Any?) -> Unit)?,
    onError: ((Any?, Any?) -> Unit)?,
    isCollapsibleLoad: Boolean

): Boolean {
    return withTimeoutOrNull(timeoutMillis) {
        BannerAdLoaderHttpTimeout(slot, context, onSuccess, onError, isCollapsibleLoad)
    } != null
}
