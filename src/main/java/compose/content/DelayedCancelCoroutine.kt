/*
 * Waits 500 ms, runs OwnerCoroutine for the fragment on the main dispatcher, then cancels the
 * fragment's viewJob.
 */
package compose.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedCancelCoroutine(
    private val fragment: ComposeFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(500L)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, OwnerCoroutine(fragment, null) as suspend CoroutineScope.() -> Any?)
        fragment.viewJob?.cancel()
    }
}
