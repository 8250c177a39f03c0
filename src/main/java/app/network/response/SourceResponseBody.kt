/*
 * Closing this body closes the wrapped source, so it can be used in a use block.
 */
package app.network.response

import okio.BufferedSource

data class SourceResponseBody(
    val source: BufferedSource
) : AutoCloseable {
    override fun close() {
        source.close()
    }
}
