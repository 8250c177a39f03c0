package app.callbacks

import com.example.compass.utility.GlobalVariables

/**
 * Dismiss actions of the screens' Compose dialogs, picked by kind. The no-network alerts (kinds 7
 * to 16 and 23) close by themselves once the connection is back, so their dismiss does nothing;
 * kind 24 closes the ad-free purchase dialog.
 */
class CallbackLambda(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            24 -> GlobalVariables.showNoAdsDialog = false
            else -> Unit
        }
    }
}
