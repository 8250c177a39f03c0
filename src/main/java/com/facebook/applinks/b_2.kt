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
     * The ready ad of [group] in the native ad layout [layoutRes] (a NativeAdView at its root; a
     * plain NativeAdView holds the ad when the layout is not one, or is missing). Shows nothing while
     * no ad is ready or when [visible] is false. The other parameters keep the shape its callers
     * call it in ([altLayoutRes] is the second layout id they pass); nothing here reads them.
     */
    @JvmStatic
    @Composable
    fun c(
        group: NativeAdGroup,
        layoutRes: Int,
        modifier: Modifier = Modifier,
        flag3: Boolean = false,
        value4: Int = 0,
        altLayoutRes: Int? = null,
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
        val ad = group.readyAd() ?: return
        AndroidView(factory = { context ->
            val view = runCatching { LayoutInflater.from(context).inflate(layoutRes, null) }.getOrNull()
            (view as? NativeAdView ?: NativeAdView(context)).apply { setNativeAd(ad) }
        }, modifier = modifier.fillMaxWidth())
    }
}
