/*
 * Runs the producer block through the BlockChannelFlow base, then fails collection if the block
 * returned while the channel was still open for sending. create passes the same block along
 * whenever the base asks for a copy with new context, capacity or overflow settings.
 */
package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext

// Channel flow whose producer block has to end by awaiting close, so that callbacks are not leaked
class CallbackFlow<T>(
    val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : BlockChannelFlow<T>(block, context, capacity, onBufferOverflow)
{
    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)

        // An open channel here means the block finished without closing it.
        if (!scope.channel.isClosedForSend) {
            error(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details.",
            )
        }
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ) =
        CallbackFlow(block, context, capacity, onBufferOverflow)
}
