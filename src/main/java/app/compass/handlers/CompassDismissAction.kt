/*
 * Closes the check-in dialog from the compass fragment. Both kinds tell the check-in view model
 * the dialog closed and then set the shared dialog flag to false, in that order. Any kind other
 * than 0 also records a streak click and navigates through navigateSafe.
 */
package app.compass.handlers

import com.example.compass.ui.screen.compass.CompassFragment
import f0.W_2
import androidx.navigation.ActionOnlyNavDirections as DialogArgs
import util.DbUtil

class CompassDismissAction(
    private val fragment: CompassFragment,
    private val showDialogState: W_2,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                (fragment.checkInViewModel.value).onDialogClosed()
                showDialogState.value = false
            }
            else -> {
                (fragment.checkInViewModel.value).onDialogClosed()
                showDialogState.value = false
                (fragment.checkInViewModel.value).onStreakClicked()
                DbUtil.navigateSafe(fragment, DialogArgs(2131361861))
            }
        }
    }
}
