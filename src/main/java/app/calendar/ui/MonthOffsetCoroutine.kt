/*
 * Moves the pager to the page for the month of uiState.currentDay, counted from the month of date.
 */
package app.calendar.ui

import N.L_2
import N.e_2

import app.calendar.CalendarUiState

import java.time.LocalDate
import java.time.temporal.ChronoUnit

suspend fun monthOffset(
    uiState: CalendarUiState,
    date: LocalDate,
    pager: e_2,
) {
    val current = uiState.currentDay
    // Pages are counted in months from the middle page 1073741823
    val offset =
        1073741823 +
            ChronoUnit.MONTHS.between(
                date.withDayOfMonth(1),
                current.localDate.withDayOfMonth(1),
            ).toInt()
    // If date falls in March and currentDay in May, the month difference is 2 and the page is
    // 1073741825. Both dates use day 1, so day-of-month differences never change the page.
    L_2.g(pager, offset, null, 6)
}
