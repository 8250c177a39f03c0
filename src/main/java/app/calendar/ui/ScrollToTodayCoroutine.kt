package app.calendar.ui

import K.D_2

import app.calendar.CalendarUiState

import java.time.LocalDate

suspend fun scrollToToday(
    uiState: CalendarUiState,
    pagerState: D_2,
) {
    val days = uiState.listOfCalenderCell
    var index = days.indexOfFirst { it.localDate == LocalDate.now() }
    // Start three items earlier when there are enough items before the match
    val adjusted = index - 3
    if (adjusted >= 0) {
        index = adjusted
    }
    // With no cell for today, index stays -1 and returns; a match at index 2 scrolls to 2.
    if (index < 0) {
        return
    }
    D_2.j(pagerState, index)
}
