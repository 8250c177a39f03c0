/*
 * Supplies a ViewPager2 with exactly two pages: position 0 is a prayer times fragment and position
 * 1 an events fragment. Both are exposed so CalendarSelectionCallback can reach them.
 */
package app.calendar

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.events.EventsFragment
import androidx.fragment.app.Fragment
import com.example.compass.ui.screen.prayertimes.PrayerTimesFragment

/**
 * Hosts the two second-level pages of the calendar screen: Prayer times
 * and Events.
 */
class CalendarPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle) {
    /**
     * Both pages are created with the adapter and returned on every createFragment call, so the
     * same instances are reused rather than rebuilt.
     */
    val prayerTimesFragment: PrayerTimesFragment = PrayerTimesFragment()
    val eventsFragment: EventsFragment = EventsFragment()

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> prayerTimesFragment
            1 -> eventsFragment
            else -> throw IllegalStateException("Invalid position $position")
        }
}
