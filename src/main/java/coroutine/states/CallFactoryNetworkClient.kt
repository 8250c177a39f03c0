/*
 * Runs a NetworkRequest through an OkHttpClient as a suspending call. The request is converted,
 * enqueued with a callback tied to the coroutine continuation, and the response is mapped and
 * handed to block.
 */
package coroutine.states

import app.network.callback.ContinuationCallback
import app.network.response.NetworkRequest
import app.network.response.NetworkResponse
import app.network.util.toNetworkResponse
import app.network.util.toRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Response

@JvmInline
value class CallFactoryNetworkClient(val callFactory: OkHttpClient) {
    suspend fun <T> execute(request: NetworkRequest, block: suspend (NetworkResponse) -> T): T {
        val call = callFactory.newCall(request.toRequest())
        // Suspends until the enqueued call delivers its response; cancelling the coroutine cancels the call
        val response = suspendCancellableCoroutine<Response> { continuation ->
            val callback = ContinuationCallback(1, call, continuation)
            call.enqueue(callback)
            continuation.invokeOnCancellation(callback)
        }
        // use closes the OkHttp response once block returns or throws, so block must read the body
        // before it returns.
        return response.use { block(it.toNetworkResponse()) }
    }
}
