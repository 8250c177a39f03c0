package calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarUiState
import app.hijri.HijriEvent
import com.example.compass.data.database.entity.FastingDayEntity
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.CompassApplication
import fasting.FastingRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * State of the calendar screen: the mode (Hijri or Gregorian first), the chosen day, the days of its
 * month with their Hijri dates, the Islamic events of the year and the month's fasting days.
 */
class CalendarViewModel(
    private val application: CompassApplication,
    private val fastingRepository: FastingRepositoryImpl,
) : ViewModel() {

    val mutableUiState: MutableStateFlow<CalendarUiState> = MutableStateFlow(initialState(LocalDate.now()))
    val uiState: StateFlow<CalendarUiState> get() = mutableUiState

    /** The day chosen on the grid; the screen's labels follow it. */
    val mutableCalendarLiveData = MutableLiveData<CalendarDay>()
    val calendarLiveData: LiveData<CalendarDay> get() = mutableCalendarLiveData

    init {
        // The screen opens on today: its labels follow the chosen day.
        mutableCalendarLiveData.value = mutableUiState.value.chosenWeekday
        viewModelScope.launch { loadMonth(LocalDate.now()) }
    }

    private fun initialState(date: LocalDate): CalendarUiState {
        val today = CalendarDay(date)
        val days = daysOfMonth(date)
        return CalendarUiState(
            calendarMode = CalendarMode.HIJRI,
            calendarCategory = CalendarCategory.PRAYER,
            initialWeekday = today,
            chosenWeekday = today,
            enableCollapse = false,
            listOfCalendarWeekday = days,
            listOfCalenderCell = days.map { it.toDateModel() },
            listOfFastingDay = emptyList<FastingDayEntity>(),
            listOfIslamicEvent = App_Utilities.getEvents(application),
            allowCheckInEatFasting = true,
            totalDayEatFasting = 0,
        )
    }

    /** Every day of the month holding [date], each with its week row. */
    fun daysOfMonth(date: LocalDate): List<CalendarDay> {
        val first = date.withDayOfMonth(1)
        val offset = first.dayOfWeek.value % 7
        return (0 until first.lengthOfMonth()).map { i ->
            CalendarDay(first.plusDays(i.toLong())).also { it.weekIndex = (offset + i) / 7 }
        }
    }

    /** Shows the month holding [date]: its days and its fasting days from the store. */
    suspend fun loadMonth(date: LocalDate) {
        val days = daysOfMonth(date)
        val fasting = fastingRepository.getFastingDaysOfMonth(date)
        mutableUiState.value = mutableUiState.value.copy(
            listOfCalendarWeekday = days,
            listOfCalenderCell = days.map { it.toDateModel() },
            listOfFastingDay = fasting,
            totalDayEatFasting = fasting.count { it.hasEatenFasting },
        )
    }

    /** Marks [day] as fasted ([hasEaten] false) or as a broken fast, keeps it and refreshes the month. */
    fun markFastingDay(day: CalendarDay, hasEaten: Boolean) {
        viewModelScope.launch {
            fastingRepository.markFastingDay(day.localDate, hasEaten)
            loadMonth(day.localDate)
        }
    }

    fun clearFastingDay(day: CalendarDay) {
        viewModelScope.launch {
            fastingRepository.clearFastingDay(day.localDate)
            loadMonth(day.localDate)
        }
    }

    /** The Islamic events of the year, e.g. 1 Ramadan and Eid al-Fitr. */
    @Suppress("UNCHECKED_CAST")
    val islamicEvents: List<HijriEvent> get() = mutableUiState.value.listOfIslamicEvent as List<HijriEvent>
}
