/*
 * Updates a stored lansalor count through the view model's repository, and can run directly or as
 * a suspend lambda.
 */
package content

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateLansalorCountContinuation(
    private val repository: ReadingViewModel,
    private val lansalorId: Int,
    private val arabicName: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and invoking simply delegates to run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Unlike reset and increment, this does not reopen the lansalor afterwards.
        repository.repository.updateLansalorCount(lansalorId, arabicName)
    }
}
