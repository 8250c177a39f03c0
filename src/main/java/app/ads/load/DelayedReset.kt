package app.ads.load

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class DelayedReset(
    private val loader: AdLoader2,
) : suspend (CoroutineScope) -> Unit {
    /** The form launched as a coroutine body; the continuation is the launch's own. */
    constructor(loader: AdLoader2, continuation: Continuation<*>?) : this(loader)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(loader.cooldownMillis)
        // Once cooldownMillis has passed, isCoolingDown is set to false whatever its current value.
        loader.isCoolingDown.value = false
    }
}
