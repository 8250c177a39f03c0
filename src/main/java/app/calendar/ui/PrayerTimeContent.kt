/*
 * Stores every argument of one PrayerTimeScreen call, including the five callbacks and the
 * modifier, and makes that call with the given composer when invoked.
 */
package app.calendar.ui

import app.calendar.CalendarUiState
import app.prayer.components.PrayerTimeScreen

class PrayerTimeContent(
    val uiState: CalendarUiState,
    val listOfPrayerTime: List<*>,
    val onPrevious: (Any) -> Unit,
    val onNext: (Any) -> Unit,
    val onItemAction: (Any?, Any?) -> Unit,
    val onItemChange: (Any?, Any?) -> Unit,
    val onAction: () -> Unit,
    val modifier: s0.p_2,
    val changed: Int,
) : Function2<f0.o_2, Int, Unit> {
    override fun invoke(composer: f0.o_2, flags: Int) {
        // Flags come only from the stored changed value, with its lowest bit forced on and passed
        // through f0.b_2.D.
        val updatedFlags = f0.b_2.D(changed or 1)
        PrayerTimeScreen(
            uiState,
            listOfPrayerTime,
            onPrevious,
            onNext,
            onItemAction,
            onItemChange,
            onAction,
            modifier,
            composer,
            updatedFlags,
        )
    }
}
