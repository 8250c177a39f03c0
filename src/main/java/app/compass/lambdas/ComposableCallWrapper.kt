/*
 * Holds one composable call's arguments in generic slots and replays that call when invoked with a
 * composer, so one class serves ten different call sites. The kind field picks the branch. Each
 * branch casts firstArg, secondArg, extra and callback to the types its callee needs, so what each
 * slot means changes from kind to kind. Each replay passes its callee the value b_2.D gives for
 * changed with its lowest bit set.
 */
package app.compass.lambdas

import com.elrino.learning.fragments.lesson.LessonContentFragment
import com.elrino.learning.model.Course
import com.example.compass.models.RamadanWish
import com.example.compass.models.RamadanWishBackground
import app.calendar.CalendarUiState
import app.quiz.ui2.ChapterQuizState
import app.ui.message.MessageCard
import app.util3.AppUtils
import app.support.AppHelpers
import app.ui.util.UiUtils
import app.prayer.PrayerRefreshAction
import app.startup.AppStartup
import util.DbUtil
import app.background.BackgroundSelector
import app.drag.DragState
import f0.b_2
import f0.o_2
import s0.p_2

// Re-invokes the composable selected by kind with its captured arguments and updated change flags.
class ComposableCallWrapper(
    val changed: Int,
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val extra: Any?,
    val callback: Function<*>?
) : Function2<o_2, Int, Unit> {
    /**
     * Builds a kind 2 wrapper, the MessageCard branch: extra, the title, the message and the click
     * callback land in the slots that branch reads.
     */
    constructor(extra: p_2, firstArg: String, secondArg: String, callback: Function0<Unit>, changed: Int) : this(
        changed = changed,
        kind = 2,
        firstArg = firstArg,
        secondArg = secondArg,
        extra = extra,
        callback = callback
    )

    /**
     * If the kind does not match what the slots hold, a non-generic cast throws ClassCastException
     * here. Casts to generic types such as Function1<Course, Unit> or List<Course> check only the
     * raw interface, because type arguments are erased.
     */
    override fun invoke(composer: o_2, flags: Int) {
        when (kind) {
            0 -> {
                val course = firstArg as Course
                val onAction = callback as Function1<Course, Unit>
                val modifier = extra as p_2
                // In this branch extra holds the modifier, and secondArg is passed before
                // callback. The flags come from changed or 1: changed 6 becomes 7, and changed 7
                // stays 7.
                DbUtil.CourseItem(course, secondArg as Function1<Course, Unit>, onAction, modifier, composer, b_2.D(changed or 1))
            }
            1 -> {
                val fragment = firstArg as LessonContentFragment
                val label = secondArg as String
                fragment.NavigationRow(label, callback as Function0<Unit>, extra as Function0<Unit>, composer, b_2.D(changed or 1))
            }
            2 -> {
                val title = firstArg as String
                val message = secondArg as String
                val onItemClick = callback as Function0<Unit>
                MessageCard(extra as p_2, title, message, onItemClick, composer, b_2.D(changed or 1))
            }
            3 -> {
                AppStartup.ActionRow(firstArg as Function0<Unit>, secondArg as Function0<Unit>, callback as Function0<Unit>, extra as Function0<Unit>, composer, b_2.D(changed or 1))
            }
            4 -> {
                val background = firstArg as RamadanWishBackground
                val quote = secondArg as RamadanWish
                UiUtils.RamadanWishCard(background, quote, callback as Function0<Unit>, extra as Function0<Unit>, composer, b_2.D(changed or 1))
            }
            5 -> {
                val currentBackground = firstArg as RamadanWishBackground
                BackgroundSelector.SelectorContent(currentBackground, secondArg as Function1<RamadanWishBackground, Unit>, callback as Function1<RamadanWishBackground, Unit>, extra as Function0<Unit>, composer, b_2.D(changed or 1))
            }
            6 -> {
                val uiState = firstArg as CalendarUiState
                // The callback is cast star-projected to Function2<*, *, *>, and extra must be a
                // PrayerRefreshAction.
                AppHelpers.CalendarContent(uiState, secondArg as List<*>, callback as Function2<*, *, *>, extra as PrayerRefreshAction, composer, b_2.D(changed or 1))
            }
            7 -> {
                val state = firstArg as ChapterQuizState
                AppStartup.ChapterQuizScreen(state, secondArg as Function0<Unit>, callback as Function2<Int?, Boolean, Unit>, extra as Function0<Unit>, composer, b_2.D(changed or 1))
            }
            8 -> {
                val dragState = firstArg as DragState
                com.bumptech.glide.d_2.a(dragState, secondArg as Function0<Unit>, callback as Function0<Unit>, extra as Function0<Unit>, composer, b_2.D(changed or 1))
            }
            else -> {
                // Every kind outside 0 to 8, negative ones included, lands here, and the slot
                // roles shift: extra holds the course list and firstArg a Function0.
                val listOfCourse = extra as List<Course>
                AppUtils.CourseList(firstArg as Function0<Unit>, secondArg as (Course) -> Unit, callback as (Course) -> Unit, listOfCourse, composer, b_2.D(changed or 1))
            }
        }
    }
}
