/*
 * Holds the arguments of one CheckInList call so Compose can run that call again as a restart
 * lambda, handing it the Composer it receives.
 */
package app.ui.message

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.home.callbacks.HomeCaseAction
import app.ui.checkin.CheckInList

// Re-runs the check-in composable with its captured arguments on recomposition.
class CheckInListContent(
    val prayerIndex: Int,
    val rowCount: Int,
    val isEnabled: Boolean,
    val onCheckInClick: HomeCaseAction,
    val modifier: Modifier,
    val onDismiss: Function0<Unit>,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(twoRows: Composer, integerZero: Int) {
        // ORs in the lowest changed bit, which Compose's changed-flag convention uses to force the
        // call, before updateChangedFlags adjusts the flags; for example, captured flags 6 become
        // 7.
        val result = this@CheckInListContent.changedFlags or 1
        val changed1 = updateChangedFlags(result)
        CheckInList(prayerIndex, rowCount, isEnabled, onCheckInClick, modifier, onDismiss, twoRows, changed1)
    }
}
