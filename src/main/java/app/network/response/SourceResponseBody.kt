package app.network.response

import Bf.k_2

/**
 * Closing the body closes the wrapped source; the body owns it.
 */
data class SourceResponseBody(
    val source: k_2
) : AutoCloseable {
    override fun close() {
        source.close()
    }
}
