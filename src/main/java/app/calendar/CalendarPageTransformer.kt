package app.calendar

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.example.compass.fragments.calendar.HijriCalendarFragment

/**
 * Page transformer for the calendar pager; the work on each page is
 * deferred with [View.post].
 */
class CalendarPageTransformer(private val fragment: HijriCalendarFragment, private val viewPager: ViewPager2) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // This runs for each page on every scroll frame. Posting defers the work past the current
        // pass and queues a new runnable per call.
        page.post { fitPagerHeight(page) }
    }

    /** Lets the pager take the measured height of the page, so pages of different heights fit. */
    private fun fitPagerHeight(page: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(page.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        page.measure(widthSpec, heightSpec)
        val params = viewPager.layoutParams
        if (params.height != page.measuredHeight) {
            params.height = page.measuredHeight
            viewPager.layoutParams = params
        }
    }
}
