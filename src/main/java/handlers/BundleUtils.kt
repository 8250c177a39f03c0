package handlers

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

/** Handler helpers. */
object BundleUtils {
    /** A handler on [looper] whose messages are not held back by sync barriers. */
    @JvmStatic
    fun createAsync(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
