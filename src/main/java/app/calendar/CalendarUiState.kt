package app.calendar

import app.hijri.CalendarCell
import calendar.CalendarCategory
import calendar.CalendarDay
import calendar.CalendarMode

/** Immutable state snapshot backing the calendar screen. */
data class CalendarUiState(
    
    val calendarMode: CalendarMode,
    
    val calendarCategory: CalendarCategory,
    
    
    val initialWeekday: CalendarDay?,
    
    
    val chosenWeekday: CalendarDay,
    
    val enableCollapse: Boolean,
    
    val listOfCalendarWeekday: List<CalendarDay>,
    
    val listOfCalenderCell: List<CalendarCell>,
    
    val listOfFastingDay: List<*>,
    
    val listOfIslamicEvent: List<*>,
    val allowCheckInEatFasting: Boolean,
    val totalDayEatFasting: Int,
)
