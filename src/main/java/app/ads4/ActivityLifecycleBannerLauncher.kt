/*
 * Collects banner states only while the activity is resumed: repeatOnLifecycle starts a new runner
 * on each resume, cancels it when the activity leaves that state, and suspends until destruction.
 */
package app.ads4

import app.flow.AdFlow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ActivityLifecycleBannerLauncher(
    private val activity: AppCompatActivity,
    private val adFlow: AdFlow,
    private val coroutine: ActivityBannerAdCoroutine
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ActivityBannerRunner(adFlow, coroutine).run()
        }
    }
}
