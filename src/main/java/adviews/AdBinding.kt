package adviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The views of a native ad slot: a shimmer container shown while the ad loads, or the native ad
 * view the ad is drawn into. Either is built in code, sized to the parent's width.
 */
class AdBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflateShimmer(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): AdBinding {
            val shimmer = ShimmerFrameLayout(inflater.context)
            shimmer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (attachToParent) parent.addView(shimmer)
            return AdBinding(shimmer)
        }

        @JvmStatic
        fun inflateNative(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): AdBinding {
            val adView = NativeAdView(inflater.context)
            adView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (attachToParent) parent.addView(adView)
            return AdBinding(adView)
        }
    }
}
