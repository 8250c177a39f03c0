/*
 * Stores a composable target, a data argument and changed flags captured at construction, and when
 * the runtime calls it with a Composer, replays one of nine composable calls chosen by kind. Each
 * branch casts both stored values to the types its callee expects, so a kind paired with the wrong
 * objects fails with ClassCastException at recomposition. The changed argument received from the
 * runtime is not used; every branch passes the captured flags through updateChangedFlags after
 * setting their lowest bit.
 */
package app.learning.ui

import app.callbacks.DispatchAction
import app.calendar.ui.CalendarDayCell
import app.common.StringButton
import app.compass.lambdas.SwitchFunction1
import app.home.callbacks.HomeHistoricListener
import app.home.ui.HomeHistoricItem
import app.names.LessonItem
import app.pager.NavigationRow
import app.pager.ScrollingPager
import app.util3.AppUtils
import calendar.CalendarMode
import com.elrino.learning.fragments.lesson.LessonContentFragment
import com.example.compass.models.HomeHistoricModel
import com.example.compass.models.NameOfAllah
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.core.ComposeUtils.changedFlagsOf as updateChangedFlags
import androidx.compose.ui.Modifier

class ComposableCall(
    private val composable: Any,
    private val changedFlags: Int,
    private val kind: Int,
    private val data: Any): Function2<Composer, Int, Unit>{
    /**
     * Example of the flag step: captured flags 6 become 7 before conversion, and flags that
     * already have bit 0 set, such as 7, pass on as 7.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when(kind){
            0->{
                // Kind 0 treats the target as the lesson fragment and calls its Text member with
                // the data string.
                composable as LessonContentFragment
                data as String
                composable.Text(
                    data,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            // Kind 1 hands both stored values to l_2.J, changed only by the casts.
            1->{
                com.facebook.appevents.l_2.J(
                    composable as androidx.lifecycle.D_2,
                    data as (Any?, Any?) -> Any?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            2->{
                HomeHistoricItem(
                    composable as HomeHistoricModel,
                    data as HomeHistoricListener,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            3->{
                ScrollingPager(
                    composable as SwitchFunction1,
                    data as ComposableLambda,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            4->{
                composable as NameOfAllah
                LessonItem(
                    composable,
                    data as Modifier,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            5->{
                NavigationRow(
                    composable as (Any?) -> Unit,
                    data as DispatchAction,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            6->{
                AppUtils.PermissionHandler(
                    composable as (Any?) -> Unit,
                    data as DispatchAction,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            // Kind 7 draws one calendar cell for the given mode and passes data as a one-argument
            // callback.
            7->{
                CalendarDayCell(
                    composable as CalendarMode,
                    data as (Any?) -> Unit,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            else -> {
                // Every kind above 7, and any negative kind, falls through to StringButton with
                // two no-argument callbacks.
                StringButton(
                    composable as () -> Unit,
                    data as () -> Unit,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
        }
    }
}
