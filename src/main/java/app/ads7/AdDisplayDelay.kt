/*
 * Waits three seconds in the calling coroutine, then asks InterstitialAdUnit to dismiss its dialog
 * for this activity and host.
 */
package app.ads7

import androidx.fragment.app.FragmentActivity
import app.update.AdContainer
import kotlinx.coroutines.delay

class AdDisplayDelay(private val activity: FragmentActivity, private val host: AdContainer) {
    suspend fun dismissAfterDelay() {
        delay(3000)
        InterstitialAdUnit.dismissDialog(activity, host)
    }
}
