/*
 * Builds the ad placeholder: two bindings are inflated with the same inflater, parent and attach
 * flag, and the native ad view is nested inside the shimmer root, which is returned.
 */
package app.onboard

import adviews.AdBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView

/** Inflates a hidden shimmer container holding a native ad view. */
class ShimmerAdInflater(val kind: Int) : (LayoutInflater, ViewGroup, Boolean) -> AdBinding {
    /**
     * The when has only an else branch, so [kind] never changes the result.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): AdBinding = when (kind) {
        else -> {
            val binding = AdBinding.inflateShimmer(inflater, parent, attachToParent)
            val nativeBinding = AdBinding.inflateNative(inflater, parent, attachToParent)
            val shimmer = binding.root as ShimmerFrameLayout
            shimmer.addView(nativeBinding.root as NativeAdView)
            // 4 is View.INVISIBLE: the container keeps its layout space but draws nothing.
            shimmer.setVisibility(4)
            binding
        }
    }
}
