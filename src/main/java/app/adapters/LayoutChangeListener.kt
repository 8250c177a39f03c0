package app.adapters

import android.graphics.Rect
import android.view.View
import com.example.compass.ui.screen.prayertimes.PrayerTimesFragment

/**
 * Reports a view's bounds in window coordinates once it has been laid out, then removes itself.
 * kind 0: the first done button of the prayer list, handed to the adapter's bounds callback (its
 * items slot, a PrayerTimesFragmentCallback of type 4); kind 2: the prayer list of
 * PrayerTimesFragment, published as its secondBounds.
 */
class LayoutChangeListener(private val target: Any, private val kind: Int) : View.OnLayoutChangeListener {
    @Suppress("UNCHECKED_CAST")
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val bounds = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        when (kind) {
            0 -> ((target as MixedListAdapter).items as (Any?) -> Any?).invoke(bounds)
            else -> (target as PrayerTimesFragment).secondBounds.value = bounds
        }
    }
}
