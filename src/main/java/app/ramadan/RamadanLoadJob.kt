package app.ramadan

import com.example.compass.ui.screen.ramadanbackground.RamadanBackgroundFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import screens.popBackStack

/**
 * Coroutine body launched from the Ramadan background screen's back interstitial: it leaves the
 * screen by popping the back stack, as the fragment's other ad callbacks do.
 */
class RamadanLoadJob(private val fragment: RamadanBackgroundFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.popBackStack()
    }
}
