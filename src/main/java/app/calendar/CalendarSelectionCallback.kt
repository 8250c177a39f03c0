/*
 * Dispatches a one-argument calendar callback by action code. Code 0 refreshes the date label and,
 * when the fragment has a pager adapter, selects matching Hijri events and tells the prayer times
 * view model which epoch day to show. Code 1 switches the calendar mode in the UI state. Code 2
 * saves a chosen day on the IO dispatcher and posts it to live data. Any other code only refreshes
 * the label.
 */
package app.calendar

import androidx.lifecycle.viewModelScope
import app.compass.analytics.AppComposeUtils
import calendar.CalendarDay
import calendar.CalendarMode
import com.example.compass.fragments.calendar.HijriCalendarFragment
import content.SetDateCoroutine
import content.SetDayCoroutine
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles calendar selection callbacks: date selection, mode switches
 * and weekday taps.
 */
class CalendarSelectionCallback(private val fragment: HijriCalendarFragment, private val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                (p1 as CalendarDay?)?.let { date ->
                    fragment.updateDateLabel(date, null)
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        val cell = date.toDateModel()
                        val eventAdapter = adapter.eventsFragment.eventAdapter
                        if (eventAdapter != null) {
                            val events = eventAdapter.events
                            if (events != null && events.size > 0) {
                                // Select every event whose "day-month" date matches the cell's hijri day and month
                                var position = -1
                                for (event in events) {
                                    position++
                                    val parts = event.hejriDate!!.split("-")
                                    // Example: "12-3" matches hijriDay 12 and hijriMonth 3. The
                                    // loop does not stop at a match, so each further match fires
                                    // onEventSelected again and the last one stays selected.
                                    if (parts[0].toInt() == cell.hijriDay && parts[1].toInt() == cell.hijriMonth) {
                                        eventAdapter.selectedPosition = position
                                        val selected = events[eventAdapter.selectedPosition]
                                        eventAdapter.callback.onEventSelected(selected)
                                        eventAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        // The cell's Gregorian date becomes a count of days since 1970-01-01; for
                        // example, 1970-01-02 gives 1.
                        val epochDay = LocalDate.of(cell.year, cell.month, cell.day).toEpochDay().toInt()
                        val prayerTimesFragment = adapter.prayerTimesFragment
                        // The events branch above runs regardless of this check, but the prayer
                        // view model is touched only while its fragment is added.
                        if (prayerTimesFragment.isAdded) {
                            prayerTimesFragment.viewModel.selectDay(epochDay)
                        }
                    }
                }
            }

            1 -> {
                val mode = p1 as CalendarMode
                AppComposeUtils.trackEvent(null, "prayer_scr_switch_to_" + mode.name.lowercase())
                val viewModel = fragment.pickerViewModel
                // The whole state is replaced by a copy in which only calendarMode differs, so
                // observers get one new value.
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(calendarMode = mode)
            }

            2 -> {
                val chosen = p1 as CalendarDay
                AppComposeUtils.trackEvent(null, "prayer_scr_tap_a_date")
                val viewModel = fragment.pickerViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) { SetDateCoroutine(null, chosen, viewModel).invokeSuspend(Unit) }
                viewModel.mutableCalendarLiveData.postValue(chosen)
                val dayViewModel = fragment.pickerViewModel
                // Unlike CalendarDateCallback, the day saver is given null instead of the chosen
                // day.
                dayViewModel.viewModelScope.launch(Dispatchers.IO) { SetDayCoroutine(null, null, dayViewModel).invokeSuspend(Unit) }
            }

            else -> {
                val date = p1 as CalendarDay
                fragment.updateDateLabel(date, null)
            }

        }

    }
}
