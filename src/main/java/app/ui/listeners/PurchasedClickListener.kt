/*
 * Handles two clicks on the purchase screen, chosen by kind: 0 opens the store's subscription
 * management page, and any other value closes the activity.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ads5.AppOpenManager
import com.example.compass.activities.PurchasedActivity

class PurchasedClickListener(val activity: PurchasedActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
        try {
            activity.startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                )
            )
            // Set only after startActivity returns; if launching throws, the exception is
            // swallowed and the flag stays as it was.
            AppOpenManager.getInstance().externalScreenOpened = true
        } catch (e: Exception) {
        }
            }
            else -> activity.finish()
        }
    }
}
