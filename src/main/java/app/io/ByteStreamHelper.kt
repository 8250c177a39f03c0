package app.io

import java.io.Closeable
import java.io.IOException

object ByteStreamHelper {
    /** Closes the stream; a failure to close is ignored. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }
}
