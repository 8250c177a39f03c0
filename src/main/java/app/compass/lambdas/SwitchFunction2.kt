/*
 * Re-enters a composable with its captured arguments when Compose restarts it: id 0 redraws
 * ChapterRow and any other id redraws CalendarGrid, using the composer passed in. The changed
 * value is cast but not used, and the flags passed on come from the captured capture8 alone.
 */
package app.compass.lambdas

import app.calendar.CalendarUiState
import calendarview.CalendarGridKt
import chapterlist.ChapterListKt
import com.elrino.learning.model.Chapter
import runtime.ChangedFlags
import androidx.compose.runtime.Composer
import ui.ItemModifier

/**
 * Composable restart lambda taking the composer and change flags; the target is selected by [switchId].
 */
class SwitchFunction2(
    val capture3: Int,
    val capture4: Any?,
    val capture5: Any?,
    val capture6: Function1<*, *>,
    val capture7: Function1<*, *>,
    val capture8: Int,
    val switchId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? = when (switchId) {
        0 -> {
            val currentComposer = composer as Composer?
            changed as Int
            val chapter = capture4 as Chapter
            // Setting the low bit: a capture8 of 6 becomes 7 before it is passed to
            // ChangedFlags.update; branch two does the same.
            val flags = ChangedFlags.update(capture8 or 1)
            ChapterListKt.ChapterRow(capture3, chapter, capture5 as ItemModifier?, capture6, capture7, currentComposer, flags)
            Unit
        }
        else -> {
            val currentComposer = composer as Composer?
            changed as Int
            val uiState = capture4 as CalendarUiState
            val flags = ChangedFlags.update(capture8 or 1)
            CalendarGridKt.CalendarGrid(capture3, uiState, capture5 as List<*>?, capture6, capture7, currentComposer, flags)
            Unit
        }
    }
}
