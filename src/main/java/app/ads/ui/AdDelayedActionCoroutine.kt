/*
 * Waits 200 ms, loads ads via NativeAdGroup only if showAd is true, then calls onFinished either
 * way.
 */
package app.ads.ui

import android.app.Activity
import app.ads.load.NativeAdGroup
import kotlinx.coroutines.delay

suspend fun runAdDelayedAction(
    showAd: Boolean,
    adManager: NativeAdGroup,
    activity: Activity,
    onFinished: () -> Unit,
) {
    delay(200)
    if (showAd) NativeAdGroup.loadAds(adManager, activity)
    onFinished()
}
