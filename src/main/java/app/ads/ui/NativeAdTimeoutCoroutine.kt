package app.ads.ui

import android.app.Activity
import app.ads.load.NativeAdGroup
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.delay

suspend fun awaitNativeAdTimeout(
    nativeAd: NativeAd,
    timeoutMillis: Long,
    adManager: NativeAdGroup,
    activity: Activity,
) {
    // Only ads with media content and no video are reloaded after the timeout
    val hasVideo = nativeAd.mediaContent?.hasVideoContent() ?: return
    if (hasVideo) return

    // Waits at least 5000 ms. A timeout of 3000 still waits 5000, and 8000 waits 8000.
    delay(timeoutMillis.coerceAtLeast(5000))
    NativeAdGroup.loadAds(adManager, activity)
}
