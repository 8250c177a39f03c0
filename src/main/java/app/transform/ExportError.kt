package app.transform

/** An export failure with its error code (e.g. 7002 muxer timeout, 1000 unexpected). */
class ExportError(@JvmField val code: Int, cause: Throwable?) : Exception(cause) {
    companion object {
        @JvmStatic
        fun withCode(code: Int, cause: Exception): ExportError = ExportError(code, cause)

        /** The exception as is when it is already an export error, else wrapped with the code. */
        @JvmStatic
        fun wrap(e: RuntimeException, code: Int): ExportError = (e.cause as? ExportError) ?: ExportError(code, e)
    }
}
