package util

import android.util.Log

/** Argument and state checks. */
object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic
    fun <T> checkNotNull(reference: T?): T = reference ?: throw NullPointerException()

    @JvmStatic
    fun <T> checkNotNull(reference: T?, message: String): T = reference ?: throw NullPointerException(message)

    @JvmStatic
    fun <T> requireNonNull(reference: T?): T = reference ?: throw NullPointerException()

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
