package app.ui.listeners

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ScalePageTransformer : ViewPager2.PageTransformer {
    /**
     * Example: position 0.5 gives scaleY 0.925.
     */
    override fun transformPage(view: View, position: Float) {
        // Full height at the centre, down to 85% for pages one position away
        view.scaleY = (1 - kotlin.math.abs(position)) * 0.15f + 0.85f
    }
}
