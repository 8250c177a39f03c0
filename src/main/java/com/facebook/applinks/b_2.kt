package com.facebook.applinks

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.load.NativeAdGroup
import com.google.android.gms.ads.nativead.NativeAdView
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Modifier helpers of the Compose cards and dialogs. */
object b_2 {
    /** [modifier] clipped to corners rounded by [radius] dp. */
    @JvmStatic
    fun r(modifier: Modifier, radius: Float): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    /**
     * The ready ad of [group] in the native ad layout [layoutRes] (a NativeAdView at its root, else
     * a plain NativeAdView holds the ad). While no ad is ready it shows [loadingLayoutRes], or
     * nothing when that is null; with [visible] false it shows nothing. The other parameters keep
     * the shape its callers call it in: they pass the defaults, and nothing here reads them.
     */
    @JvmStatic
    @Composable
    fun c(
        group: NativeAdGroup,
        layoutRes: Int,
        modifier: Modifier = Modifier,
        flag3: Boolean = false,
        value4: Int = 0,
        loadingLayoutRes: Int? = null,
        flag6: Boolean = false,
        visible: Boolean = true,
        extra8: Any? = null,
        extra9: Any? = null,
        listener: ((String) -> Unit)? = null,
        extra11: Any? = null,
        flag12: Boolean = false,
        flag13: Boolean = false,
        value14: Long = 0L,
        extra15: Any? = null,
    ) {
        if (!visible) return
        val ad = group.readyAd()
        if (ad == null) {
            if (loadingLayoutRes != null) {
                AndroidView(factory = { context -> LayoutInflater.from(context).inflate(loadingLayoutRes, null) }, modifier = modifier.fillMaxWidth())
            }
            return
        }
        AndroidView(factory = { context ->
            val view = LayoutInflater.from(context).inflate(layoutRes, null)
            (view as? NativeAdView ?: NativeAdView(context)).apply { setNativeAd(ad) }
        }, modifier = modifier.fillMaxWidth())
    }
}
