/*
 * Bundles PaywallDialog's four arguments with a changed mask, so that invoking it with a Composer
 * calls PaywallDialog again with the same values.
 */
package app.paywall

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dialogs.PaywallDialog

class PaywallDialogLambda(
    val isOpen: Boolean,
    val onDismissRequest: () -> Unit,
    val onPurchaseClick: () -> Unit,
    val onOtherPlansClick: () -> Unit,
    val changed: Int,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        when (index) {
            // All three branches make the same call, passing the stored changed mask with bit 0
            // set and run through updateChangedFlags.
            0 -> PaywallDialog(isOpen, onDismissRequest, onPurchaseClick, onOtherPlansClick, composer, updateChangedFlags(changed or 1))
            1 -> PaywallDialog(isOpen, onDismissRequest, onPurchaseClick, onOtherPlansClick, composer, updateChangedFlags(changed or 1))
            else -> PaywallDialog(isOpen, onDismissRequest, onPurchaseClick, onOtherPlansClick, composer, updateChangedFlags(changed or 1))
        }
    }
}
