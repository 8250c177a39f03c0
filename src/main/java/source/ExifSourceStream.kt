package source

import java.io.InputStream

/**
 * Wraps [delegate] for ExifInterface, which reads no further than available() says: available()
 * is reported as large until the stream ends, so the metadata is read in full.
 */
class ExifSourceStream(private val delegate: InputStream) : InputStream() {
    private var available = 1 shl 30

    override fun read(): Int = interceptRead(delegate.read())

    override fun read(b: ByteArray): Int = interceptRead(delegate.read(b))

    override fun read(b: ByteArray, off: Int, len: Int): Int = interceptRead(delegate.read(b, off, len))

    override fun skip(n: Long): Long = delegate.skip(n)

    override fun available(): Int = available

    override fun close() = delegate.close()

    private fun interceptRead(result: Int): Int {
        if (result == -1) available = 0
        return result
    }
}
