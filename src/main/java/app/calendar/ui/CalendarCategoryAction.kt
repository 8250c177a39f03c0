/*
 * Stores the arguments for one CalendarCategoryButton call and makes that call when invoked with a
 * composer, so the same call can be repeated later.
 */
package app.calendar.ui

import app.calendar.components.CalendarCategoryButton
import calendar.CalendarCategory
import calendar.CalendarDay
import calendar.CalendarMode

class CalendarCategoryAction(
    val calendarCategory: CalendarCategory,
    val calendarMode: CalendarMode,
    val selected: Boolean,
    val calendarWeekday: CalendarDay,
    val content: () -> Unit,
    val changed: Int,
) : Function2<f0.o_2, Int, Unit> {
    override fun invoke(composer: f0.o_2, flags: Int) {
        // Flags come only from the stored changed value, with its lowest bit forced on and passed
        // through f0.b_2.D.
        val updatedFlags = f0.b_2.D(changed or 1)
        CalendarCategoryButton(calendarCategory, calendarMode, selected, calendarWeekday, content, composer, updatedFlags)
    }
}
