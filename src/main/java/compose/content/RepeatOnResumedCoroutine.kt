/*
 * Runs DelayedCancelCoroutine each time the fragment reaches RESUMED. If the fragment drops below
 * RESUMED before it finishes, that run is cancelled.
 */
package compose.content

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class RepeatOnResumedCoroutine(
    private val fragment: ComposeFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, DelayedCancelCoroutine(fragment))
    }
}
