package app.onboard

import androidx.fragment.app.FragmentActivity
import app.ads.load.AdLoader2
import app.learning.ui.CallbackFunction
import app.common.DefaultCallback
import ads.AdManagerProvider
import com.example.compass.ui.screen.onboard.OnboardLanguageFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OnboardLanguageLaunchCoroutine(
    val fragment2: OnboardLanguageFragment,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Passes the shared ad loader to AdLoader2.load, with LanguageSelectHandler(fragment2, 1) as
     * one of its callbacks.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val adLoader = AdManagerProvider.loader()
        // requireActivity throws IllegalStateException if the fragment is detached when this runs.
        val activity: FragmentActivity = fragment2.requireActivity()
        AdLoader2.load(adLoader, activity, CallbackFunction(27), LanguageSelectHandler(fragment2, 1), DefaultCallback(5), 240)
    }
}
