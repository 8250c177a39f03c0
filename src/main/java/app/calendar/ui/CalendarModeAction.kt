/*
 * Stores the arguments for one calendar mode composable and makes that call when invoked with a
 * composer. The kind field picks the target: 0 calls CalendarModeButton, 1 calls CalendarModeChip,
 * and any other value calls CalendarModeTab. All three get the same arguments in the same order.
 */
package app.calendar.ui

import app.calendar.components.CalendarModeButton
import app.calendar.components.CalendarModeChip
import app.calendar.components.CalendarModeTab
import calendar.CalendarDay
import calendar.CalendarMode

class CalendarModeAction : Function2<f0.o_2, Int, Unit> {
    val kind: Int
    val calendarMode: CalendarMode
    val calendarWeekday: CalendarDay
    val enabled: Boolean
    val content: () -> Unit
    val changed: Int

    /**
     * Always sets kind to 0, so an object built this way only ever calls CalendarModeButton.
     */
    constructor(
        calendarMode: CalendarMode,
        calendarWeekday: CalendarDay,
        enabled: Boolean,
        content: () -> Unit,
        changed: Int,
    ) {
        kind = 0
        this.calendarMode = calendarMode
        this.calendarWeekday = calendarWeekday
        this.enabled = enabled
        this.content = content
        this.changed = changed
    }

    /**
     * Stores the same fields in a different parameter order and takes kind from the caller. For
     * example, kind 2 or -1 both fall to CalendarModeTab.
     */
    constructor(
        enabled: Boolean,
        calendarMode: CalendarMode,
        calendarWeekday: CalendarDay,
        content: () -> Unit,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.enabled = enabled
        this.calendarMode = calendarMode
        this.calendarWeekday = calendarWeekday
        this.content = content
        this.changed = changed
    }

    override fun invoke(composer: f0.o_2, flags: Int) {
        // Flags come only from the stored changed value, with its lowest bit forced on and passed
        // through f0.b_2.D.
        val updatedFlags = f0.b_2.D(changed or 1)
        when (kind) {
            0 -> CalendarModeButton(updatedFlags, calendarMode, calendarWeekday, composer, content, enabled)
            1 -> CalendarModeChip(updatedFlags, calendarMode, calendarWeekday, composer, content, enabled)
            else -> CalendarModeTab(updatedFlags, calendarMode, calendarWeekday, composer, content, enabled)
        }
    }
}
