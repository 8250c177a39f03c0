package com.example.compass.activities.onboard

import ads.AdManagerProvider
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.load.NativeAdGroup
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Job

/**
 * Loads the location step's native ad and shows it in adContainer once ready; with no fill the
 * container is hidden (INVISIBLE keeps its space). [small] picks the small layout (the shimmer
 * already holds it).
 */
fun LocationPermissionActivity.loadNativeAd(job: Job?, small: Boolean) {
    val group = AdManagerProvider.nativeAdGroup()
    NativeAdGroup.loadAds(group, this)
    val ad = group.readyAd()
    if (ad == null) {
        binding.adContainer.visibility = View.INVISIBLE
        return
    }
    binding.adContainer.removeAllViews()
    binding.adContainer.addView(ComposeView(this).apply {
        setContent { AndroidView(factory = { NativeAdView(it).apply { setNativeAd(ad) } }) }
    })
}
