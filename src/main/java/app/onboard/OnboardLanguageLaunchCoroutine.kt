/*
 * Coroutine body that shows the shared loader's ad over the fragment's activity, then hands
 * control to LanguageSelectHandler with true if the ad is dismissed or false if it fails.
 */
package app.onboard

import androidx.fragment.app.FragmentActivity
import app.ads.load.AdLoader2
import ads.AdManagerProvider
import com.example.compass.ui.screen.onboard.OnboardLanguageFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OnboardLanguageLaunchCoroutine(
    val fragment2: OnboardLanguageFragment,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val adLoader = AdManagerProvider.loader()
        // requireActivity throws IllegalStateException if the fragment is detached when the
        // coroutine runs.
        val activity: FragmentActivity = fragment2.requireActivity()
        adLoader.show(activity, onDismiss = { LanguageSelectHandler(fragment2, 1)(true) }, onFailed = { LanguageSelectHandler(fragment2, 1)(false) })
    }
}
