package app.calendar

import app.picker.listeners.TabConfigurator
import com.example.compass.R
import com.example.compass.fragments.calendar.HijriCalendarFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CalendarTabConfigurator(private val fragment: HijriCalendarFragment) :
    TabConfigurator, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Positions must match CalendarPagerAdapter: 0 is Prayer, 1 is Events. Any other position gets
     * no title.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> fragment.getString(R.string.prayer)
            1 -> fragment.getString(R.string.events)
            else -> null
        }
    }

    /**
     * A pick in the Hijri adjust wheel (-3 to +3, centre 0) becomes the pending day offset, saved
     * when the dialog is confirmed.
     */
    override fun onItemClickPickerUI(which: Int, position: Int, valueResult: String) {
        fragment.pendingIndex = position - 3
    }
}
