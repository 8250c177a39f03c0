/*
 * Increments a stored lansalor count through the view model's repository, and can run as a suspend
 * lambda taking a CoroutineScope.
 */
package content

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class IncrementLansalorCountContinuation(
    private val repository: ReadingViewModel,
    private val lansalorId: Int,
    private val arabicName: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        repository.repository.incrementLansalorCount(
            lansalorId, arabicName
        )
        // Reopens the lansalor by name once the increment call has returned.
        repository.openByName(arabicName)
    }
}
