/*
 * Keeps isOpen, onDismissRequest and a changed mask, and when invoked with a Composer calls a_2.g
 * again with those same values.
 */
package app.paywall

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class DismissSheetLambda(val isOpen: Boolean, val onDismissRequest: () -> Unit, val changed: Int, val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (index) {
            // Each index takes the same call; the mask passed on is the stored changed value with
            // bit 0 set and run through updateChangedFlags, not the changedFlags argument.
            0 -> android.support.v4.media.session.a_2.g(isOpen, onDismissRequest, composer, updateChangedFlags(changed or 1))
            1 -> android.support.v4.media.session.a_2.g(isOpen, onDismissRequest, composer, updateChangedFlags(changed or 1))
            else -> android.support.v4.media.session.a_2.g(isOpen, onDismissRequest, composer, updateChangedFlags(changed or 1))
        }
    }
}
