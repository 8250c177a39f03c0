/*
 * Builds the content of a lazy list for one of four screens chosen by kind, casting the untyped
 * state, click handler and delegate to what that screen needs. Kind 0 emits two fixed lesson-quiz
 * rows, kind 1 one row per RamadanWish entry plus a footer, kind 2 one row per calendar weekday,
 * and any other kind one row per chapter quiz. Rows are composable lambdas built around these same
 * objects, so the casts run each time the list content is rebuilt.
 */
package app.learning.ui

import app.calendar.CalendarUiState
import app.compass.lambdas.EntryKeyFn
import app.compass.lambdas.IndexedKeyLambda
import app.compass.models.ButtonContent
import app.core2.PrayerTimesConfigModel
import app.ramadan.BackgroundListContent
import com.example.compass.models.RamadanWish
import com.example.compass.models.RamadanWishBackground
import app.onboard.ListItemRenderer
import compass.ui.actions.ListIndexLambda
import app.quiz.ui2.ChapterQuizState
import compass.ui.actions.ListIndexLambda as IndexLambda
import app.names.audio.ListIndexInvoker
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

internal class LazyListContent(
    private val state: Any,
    private val onClick: Function<*>,
    private val delegate: Any,
    private val kind: Int
) : (LazyListScope) -> Unit {

    /**
     * This calendar shortcut stores the config list as the delegate and fixes kind 2.
     */
    constructor(
        uiState: CalendarUiState,
        configs: List<PrayerTimesConfigModel>,
        onClick: (Any?) -> Unit
    ) : this(uiState, onClick, configs, 2)

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val quiz: LessonQuizState = state as LessonQuizState
                val showExplanation: MutableState<Boolean> = delegate as MutableState<Boolean>
                // Keys must be unique within the list; the two fixed keys let the photo and
                // question rows keep their state across recompositions.
                scope.item(
                    key = "photo",
                    content = ChipTints.chipTint
                )
                scope.item(
                    key = "question",
                    content = composableLambdaInstance(
                        244033413,
                        true,
                        QuizContentLambda(quiz, onClick as (Any?) -> Unit, showExplanation, 1)
                    ) as @Composable LazyItemScope.() -> Unit
                )
            }

            1 -> {
                val currentBackground: RamadanWishBackground = state as RamadanWishBackground
                val entries = RamadanWish.entries
                // A null key falls back to position-based keys, so rows track entries by index,
                // with as many rows as RamadanWish entries.
                scope.items(
                    count = entries.size,
                    key = null,
                    contentType = ListIndexLambda(entries, 3),
                    itemContent = composableLambdaInstance(
                        -1091073711,
                        true,
                        ListItemRenderer(
                            entries,
                            currentBackground,
                            onClick as (Any?) -> Unit,
                            delegate as (Any?) -> Unit,
                            1
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                // A footer row with no key is added after all wish rows.
                scope.item(
                    content = ButtonContent.footer
                )
            }

            2 -> {
                val calendarUiState: CalendarUiState = state as CalendarUiState
                // attach the stored prayer-time config of the same day, when there is one
                val listOfCalendarWeekday = calendarUiState
                    .listOfCalendarWeekday
                    .map { cal ->
                        delegate as List<PrayerTimesConfigModel>
                        // The first config whose epochDay matches wins, and later duplicates are
                        // ignored. Example: a cell whose date gives toEpochDay() 19000 takes the
                        // config with epochDay 19000.
                        val config = delegate.find {
                            it.epochDay == cal
                                .localDate
                                .toEpochDay()
                        }
                        // With no match, the cell keeps its previous configEntity. Because map
                        // returns the same cell objects, the assignment also changes the items
                        // held inside calendarUiState.
                        if (config != null) {
                            cal.configEntity = config.toEntity()
                        }
                        cal
                    }
                // The row count follows the mapped list, which has the same length as
                // listOfCalendarWeekday.
                scope.items(
                    count = listOfCalendarWeekday.size,
                    key = IndexedKeyLambda(26, EntryKeyFn(17), listOfCalendarWeekday),
                    contentType = ListIndexInvoker(5, listOfCalendarWeekday),
                    itemContent = composableLambdaInstance(
                        -1091073711,
                        true,
                        BackgroundListContent(
                            listOfCalendarWeekday,
                            calendarUiState,
                            onClick as (Any?) -> Unit,
                            1
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )

            }

            else -> {
                val quiz: ChapterQuizState = state as ChapterQuizState
                val showExplanation: MutableState<Boolean> = delegate as MutableState<Boolean>
                val listOfQuiz = quiz.listOfQuiz

                // The two-argument click handler and the explanation state go to ListItemRenderer
                // kind 2, which draws each entry of listOfQuiz.
                scope.items(
                    count = listOfQuiz.size,
                    key = null,
                    contentType = IndexLambda(listOfQuiz, 4),
                    itemContent = composableLambdaInstance(
                        -1091073711,
                        true,
                        ListItemRenderer(
                            listOfQuiz,
                            quiz,
                            onClick as (Any?, Any?) -> Unit,
                            showExplanation,
                            2
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
        }
    }
}
