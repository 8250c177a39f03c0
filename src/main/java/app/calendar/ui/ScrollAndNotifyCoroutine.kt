package app.calendar.ui

import K.D_2

import calendar.CalendarDay
import app.calendar.CalendarUiState

import java.time.LocalDate

suspend fun scrollAndNotify(
    uiState: CalendarUiState,
    pagerState: D_2,
    onSelected: (CalendarDay) -> Unit,
) {
    val days = uiState.listOfCalenderCell
    val index = days.indexOfFirst { it.localDate == LocalDate.now() }
    var adjusted = index - 3
    if (adjusted < 0) {
        adjusted = index
    }
    // Below zero only when today is missing; returning here also keeps days[index] from reading
    // index -1.
    if (adjusted < 0) {
        return
    }
    D_2.f(pagerState, adjusted)
    // The scroll position is shifted back, the reported day is today's cell itself
    val day = days[index]
    onSelected(day)
}
