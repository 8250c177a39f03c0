/*
 * Renders one list row chosen by kind, reading items[index] and marking it selected by comparing
 * it with state. Kind 0 treats state as the selected background itself, kind 1 as a calendar UI
 * state, and any other kind as a compass design state. Each row hands its own item to onSelect
 * when clicked.
 */
package app.ramadan


import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import calendar.CalendarDay
import app.calendar.CalendarUiState
import app.calendarui.CalendarCell
import compass.design.state.CompassDesignUiState
import app.compassdesignui.CompassDesignItem
import com.example.compass.models.CompassDesign
import com.example.compass.models.RamadanWishBackground

class BackgroundListContent(
    private val items: List<Any>,
    private val state: Any,
    private val onSelect: (Any) -> Unit,
    private val kind: Int,
) {
    @Composable
    fun render(index: Int) {
        when (kind) {
            0 -> {
                val background = items[index] as RamadanWishBackground
                // Selection uses equals, so for kind 0 state must be a background value, not a UI
                // state wrapper.
                val selected = state == background
                BackgroundItem.render(background, selected, { onSelect(background) }, null)
            }

            1 -> {
                val item = items[index] as CalendarDay
                // This local shadows the field with its cast form.
                val state = state as CalendarUiState
                val areEqual = state.chosenWeekday == item
                // The day click goes through a kind-2 BackgroundClickAction, which casts onSelect
                // to a CalendarDay setter and calls it with this day.
                CalendarCell.render(
                    category = state.calendarCategory,
                    mode = state.calendarMode,
                    isChosen = areEqual,
                    item = item,
                    onDayClick = BackgroundClickAction(2, onSelect, item)
                )
            }

            else -> {
                val design = items[index] as CompassDesign
                val selected = (state as CompassDesignUiState).compassDesign == design
                CompassDesignItem.render(
                    design,
                    selected,
                    { onSelect(design) },
                    Modifier.fillMaxWidth()
                )
            }
        }
    }
}
