/*
 * Runs one of four MainActivity actions selected by id. Ids 0 and 1 navigate the activity's nav
 * controller to fixed destinations. Id 2 starts a billing purchase flow for the BillingItems code.
 * Any other id clears the no-ads dialog flag and opens the dialog action, but only if the current
 * destination defines that action.
 */
package app.ui.listeners

import app.billing2.BillingManager
import app.learning.ui.CallbackFunction
import androidx.navigation.ActionOnlyNavDirections
import com.example.compass.R
import products.BillingItems as PermissionRequestCode
import com.example.compass.activities.MainActivity
import com.example.compass.utility.GlobalVariables

class MainActivityAction(private val `this$0`: MainActivity, private val id: Int) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> {
                val TAG = MainActivity.TAG
                `this$0`.navController.navigate(R.id.action_quranFragment, null, null)
            }

            1 -> {
                val TAG2 = MainActivity.TAG
                `this$0`.navController.navigate(2131361862, null, null)
            }

            2 -> {
                // A failure message is shown as a toast; a success needs nothing here, as the billing
                // manager records the purchase itself.
                BillingManager.launchPurchaseFlow(`this$0`, PermissionRequestCode.code, { CallbackFunction(`this$0`, 6)(it) }, { _, _ -> })
            }

            else -> {
                // The flag is cleared before any navigation is attempted, so it stays false even
                // when the action is unavailable or navigate throws.
                GlobalVariables.showNoAdsDialog = false
                val navController = `this$0`.navController
                val dialogArgs = ActionOnlyNavDirections(2131361890)
                if (navController != null) {
                    try {
                        // Navigate only when the current destination offers this action.
                        val currentDestination = navController.currentDestination
                        if (currentDestination != null && currentDestination.getAction(2131361890) != null) {
                            navController.navigate(dialogArgs)
                        }
                    } catch (e: Exception) {
                        // A navigation exception is printed and swallowed, so the activity stays
                        // on its current screen.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
