package com.example.compass.activities.onboard

import ads.AdManagerProvider
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.load.NativeAdGroup
import app.ads.state.AdLoadState
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Loads the location step's native ad and shows it in adContainer once ready; while no unit has
 * one to give the container is hidden (INVISIBLE keeps its space). [small] picks the small layout
 * (the shimmer already holds it).
 */
suspend fun LocationPermissionActivity.loadNativeAd(job: Job?, small: Boolean) {
    val group = AdManagerProvider.nativeAdGroup()
    NativeAdGroup.loadAds(group, this)
    // The load runs on the group's own scope: wait for a unit's ad, hiding the container while
    // every unit has failed. The activity's scope ends the wait.
    val ad = combine(group.units.map { it.state }) { states ->
        if (states.all { it == AdLoadState.Failure }) binding.adContainer.visibility = View.INVISIBLE
        group.readyAd()
    }.filterNotNull().first()
    binding.adContainer.visibility = View.VISIBLE
    binding.adContainer.removeAllViews()
    binding.adContainer.addView(ComposeView(this).apply {
        setContent { AndroidView(factory = { NativeAdView(it).apply { setNativeAd(ad) } }) }
    })
}
