package calendarui

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.example.compass.fragments.calendar.HijriCalendarFragment

/** Page changes of the calendar screen's pager (0 prayer times, 1 events); [kind] 0 is that pager. */
class CalendarPageCallback(private val fragment: HijriCalendarFragment, private val kind: Int) : ViewPager2.OnPageChangeCallback() {

    /** The page now shown. */
    var currentPage = 0
        private set

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        currentPage = position
        Log.d("HijriCalendar", "page $position of pager $kind")
    }
}
