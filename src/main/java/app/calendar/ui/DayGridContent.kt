/*
 * Adds one grid cell per entry of days to a lazy grid. The UI state, the selection flag and the
 * content callback are handed to every cell.
 */
package app.calendar.ui

import app.calendar.CalendarUiState

class DayGridContent(
    val days: ArrayList<*>,
    val uiState: CalendarUiState,
    val selected: Boolean,
    val content: (Any?, Any?) -> Unit,
) : Function1<L.h_2, Unit> {
    override fun invoke(lazyGrid: L.h_2) {
        val size = days.size
        // One grid cell per day
        val item = DayGridItem(days, uiState, selected, content)
        val itemContent = n0.c_2(1234681011, item, true)
        // The count is days.size, so an empty list adds no cells.
        lazyGrid.n(size, null, null, L.o_2.g, itemContent)
    }
}
