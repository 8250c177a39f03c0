/*
 * Inflates the ad container binding, puts the given ad layout inside its root, and hides the
 * container before returning the binding.
 */
package app.ads.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.binding.NativeAdContainerBinding
import Ke.c_2

class HiddenNativeAdInflater(
    private val layoutResId: Int,
) : c_2 {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean,
    ): Any {
        val shimmerLayout = NativeAdContainerBinding.inflate(inflater, parent, attachToRoot)
        val nativeAdLayout = inflater.inflate(layoutResId, parent, false)
        shimmerLayout.root.addView(nativeAdLayout)
        // INVISIBLE keeps the container's space in the layout but does not draw it, unlike GONE.
        shimmerLayout.root.visibility = View.INVISIBLE
        return shimmerLayout
    }
}
