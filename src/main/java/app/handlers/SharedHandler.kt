package app.handlers

import android.app.ActivityManager
import android.content.Context
import app.errorreporting.AnrWatchdog
import com.example.compass.utility.CompassApplication

/**
 * A background task chosen by kind. Kind 19 is the not-responding check: it asks the
 * ActivityManager for processes in an error state and lets AnrWatchdog record this app's.
 */
class SharedHandler(val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            19 -> {
                val manager = CompassApplication.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                AnrWatchdog.reportAnr(manager)
            }
            else -> Unit
        }
    }
}
