/*
 * Collects banner states only while the fragment's view lifecycle is resumed, restarting on each
 * resume.
 */
package app.ads4

import app.flow.AdFlow
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class FragmentLifecycleBannerLauncher(
    private val fragment: Fragment,
    private val adFlow: AdFlow,
    private val coroutine: FragmentBannerAdCoroutine
) {
    suspend fun run() {
        // viewLifecycleOwner throws when the fragment has no view.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            FragmentBannerRunner(adFlow, coroutine).run()
        }
    }
}
