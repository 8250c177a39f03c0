package source

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Passes reads through to [delegate] and keeps the last exception a read threw in [caughtError],
 * since BitmapFactory swallows the exceptions of the stream it reads.
 */
class ErrorTrackingSource(delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var caughtError: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            caughtError = e
            throw e
        }
    }
}
