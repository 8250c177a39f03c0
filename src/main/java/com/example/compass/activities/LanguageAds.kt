package com.example.compass.activities

import ads.AdManagerProvider
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.load.NativeAdGroup
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Job

/** The first language step's native ad into binding.nativeAd; hidden without a fill. */
fun languageAdLoader(activity: LanguageActivity, job: Job?, small: Boolean) {
    showNative(AdManagerProvider.nativeLanguage(), activity, activity.binding.nativeAd)
}

/** The alternative language step's native ad into binding.nativeAd; hidden without a fill. */
fun alternativeAdLoader(activity: LanguageAlternativeActivity, job: Job?, small: Boolean) {
    showNative(AdManagerProvider.nativeLanguageAlt(), activity, activity.binding.nativeAd)
}

private fun showNative(group: NativeAdGroup, activity: android.app.Activity, container: android.widget.FrameLayout) {
    NativeAdGroup.loadAds(group, activity)
    val ad = group.readyAd()
    if (ad == null) {
        container.visibility = View.GONE
        return
    }
    container.removeAllViews()
    container.addView(ComposeView(activity).apply {
        setContent { AndroidView(factory = { NativeAdView(it).apply { setNativeAd(ad) } }) }
    })
}
