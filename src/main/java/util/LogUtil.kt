package util

import android.util.Log

/** Message building and debug logging of a prefix followed by a value. */
object LogUtil {
    /** The prefix followed by the value's text. */
    @JvmStatic
    fun concat(value: Any?, prefix: String): String = prefix + value

    @JvmStatic
    fun logWithPrefix(prefix: String, value: Any?, tag: String) {
        Log.d(tag, prefix + value)
    }

    @JvmStatic
    fun log(prefix: String, value: Any?, tag: String) = logWithPrefix(prefix, value, tag)

    @JvmStatic
    fun debug(prefix: String, value: Any?, tag: String) = logWithPrefix(prefix, value, tag)

    @JvmStatic
    fun logValue(prefix: String, value: Any?, tag: String) = logWithPrefix(prefix, value, tag)
}
