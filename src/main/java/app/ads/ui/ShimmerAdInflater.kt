/*
 * Builds a placeholder view that holds a native ad layout and returns its binding. Variant 0
 * inflates the mrec shimmer layout and wraps it in a ShimmerViewBinding; any other variant
 * inflates the ad container binding. In both cases a non-null tintColor tints two shimmer views,
 * each in its own try block, so a failure on one still lets the other be tinted.
 */
package app.ads.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.binding.NativeAdContainerBinding
import app.ads.binding.ShimmerViewBinding
import Ke.c_2
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerAdInflater(
    private val layoutResId: Int,
    private val tintColor: Long?,
    private val variant: Int,
) : c_2 {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean,
    ): Any = when (variant) {
        0 -> {
            val shimmerView = inflater.inflate(R.layout.layout_shimmer_mrec, parent, false)
            // The shimmer is inflated detached, so parent only supplies layout params; it is added
            // by hand only when attachToRoot is set.
            if (attachToRoot) {
                parent.addView(shimmerView)
            }
            // The cast throws if the layout's root is not a ShimmerFrameLayout.
            val shimmerLayout = shimmerView as ShimmerFrameLayout
            val nativeAdBinding = ShimmerViewBinding(shimmerLayout, 0)
            // The ad layout goes inside the shimmer, never straight into the parent
            shimmerLayout.addView(inflater.inflate(layoutResId, parent, false))
            
            tintColor?.let { color ->
                try {
                    // toInt keeps the low 32 bits, so an ARGB value such as 0xFF336699L becomes
                    // the Int with the same bits.
                    shimmerLayout.findViewById<View>(R.id.shimmer_television_view)
                        .setBackgroundTintList(ColorStateList.valueOf(color.toInt()))
                } catch (error: Exception) {
                    // A missing view makes findViewById return null and the call throw; the error
                    // is only printed, and inflation goes on.
                    error.printStackTrace()
                }
                
                try {
                    (nativeAdBinding.root as ShimmerFrameLayout)
                        .findViewById<View>(R.id.shimmer_text_view)
                        .setBackgroundTintList(ColorStateList.valueOf(color.toInt()))
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
            
            nativeAdBinding
        }
        else -> {
            // Here the container binding handles attachToRoot itself; the ad layout is inflated
            // detached and added to its root.
            val shimmerLayout = NativeAdContainerBinding.inflate(inflater, parent, attachToRoot)
            val nativeAdLayout = inflater.inflate(layoutResId, parent, false)
            shimmerLayout.root.addView(nativeAdLayout)
            
            tintColor?.let { color ->
                try {
                    shimmerLayout.root.findViewById<View>(R.id.shimmer_television_view)
                        .setBackgroundTintList(ColorStateList.valueOf(color.toInt()))
                } catch (error: Exception) {
                    error.printStackTrace()
                }
                
                try {
                    shimmerLayout.root.findViewById<View>(R.id.shimmer_text_view)
                        .setBackgroundTintList(ColorStateList.valueOf(color.toInt()))
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
            
            shimmerLayout
        }
    }
}
