/*
 * Reacts to calendar grid events by action code. For code 0 the pair is a tapped cell and its day:
 * the tap is logged, the day is saved through SetDateCoroutine and SetDayCoroutine on
 * Dispatchers.IO in the picker view model's scope, and it is posted to mutableCalendarLiveData.
 * Any other code passes a day and an optional list to updateDateLabel.
 */
package app.calendar

import androidx.lifecycle.viewModelScope
import app.compass.analytics.AppComposeUtils
import app.hijri.CalendarCell
import calendar.CalendarDay
import com.example.compass.fragments.calendar.HijriCalendarFragment
import content.SetDateCoroutine
import content.SetDayCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback fired when a day is tapped on the calendar grid, or when the
 * date labels are refreshed for a weekday.
 */
class CalendarDateCallback(private val fragment: HijriCalendarFragment, private val action: Int) : (Any?, Any?) -> Unit {
    override fun invoke(dateObj: Any?, dayObj: Any?) {
        if (action == 0) {
            val selectedDate = dateObj as CalendarCell
            val day = dayObj as CalendarDay
            AppComposeUtils.trackEvent(null, "prayer_scr_tap_a_date")
            val viewModel = fragment.pickerViewModel
            viewModel.viewModelScope.launch(Dispatchers.IO) { SetDateCoroutine(null, day, viewModel).invokeSuspend(Unit) }
            // postValue queues delivery on the main thread, so observers may see the day before
            // either IO save has finished.
            viewModel.mutableCalendarLiveData.postValue(day)

            val dayViewModel = fragment.pickerViewModel
            dayViewModel.viewModelScope.launch(Dispatchers.IO) { SetDayCoroutine(null, day, dayViewModel).invokeSuspend(Unit) }
            return
        }
        val date = dateObj as CalendarDay
        val similarity = dayObj as List<*>?
        fragment.updateDateLabel(date, similarity)
    }
}
