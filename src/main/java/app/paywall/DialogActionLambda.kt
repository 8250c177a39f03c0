/*
 * Holds the arguments of one confirm-dialog call as a composable lambda that can be invoked again
 * with the same enabled flag, callbacks and string resources. Each invocation forwards to
 * LearningUiHelpers.showConfirmDialog with the stored changed flags, lowest bit set, passed
 * through updateChangedFlags; the incoming changed value is ignored.
 */
package app.paywall

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.learning.ui2.LearningUiHelpers

class DialogActionLambda(
    val enabled: Boolean,
    val onDismissRequest: () -> Unit,
    val titleResId: Int,
    val messageResId: Int,
    val onConfirm: (Composer, Int) -> Unit,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        val updatedChange: Int = updateChangedFlags(this.changedFlags or 1)
        LearningUiHelpers.showConfirmDialog(
            enabled = this.enabled,
            onDismissRequest = this.onDismissRequest,
            titleResId = this.titleResId,
            messageResId = this.messageResId,
            onConfirm = this.onConfirm,
            composer = composer,
            changed = updatedChange
        )
        return Unit
    }
}
