package closeables

/**
 * Closing after use: a failure while closing is added to [cause] as suppressed when there is one,
 * and thrown otherwise.
 */
object Closeables {
    @JvmStatic
    fun closeFinally(closeable: AutoCloseable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
