package app.hajj.listeners

import com.example.compass.fragments.hajj_fragment.HajjScreenFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched from the last callback of the Hajj screen's back interstitial: it
 * leaves the screen by finishing the activity, as the ad's other callbacks do.
 */
class HajjLoadJob(private val fragment: HajjScreenFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.requireActivity().finish()
    }
}
