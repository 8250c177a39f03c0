/*
 * Hands D_2.f the index of the selected day's cell, moved back three cells when possible.
 */
package app.calendar.ui

import K.D_2

import app.calendar.CalendarUiState

suspend fun scrollToSelected(
    uiState: CalendarUiState,
    pagerState: D_2,
) {
    val selected = uiState.selectedState ?: return
    val days = uiState.listOfCalenderCell
    var index = days.indexOfFirst { it.localDate == selected.localDate }
    // A match at 5 gives 2, and a match at 1 stays 1. No match gives -1, which fails the check
    // below and returns.
    val adjusted = index - 3
    if (adjusted >= 0) {
        index = adjusted
    }
    if (index < 0) {
        return
    }
    D_2.f(pagerState, index)
}
