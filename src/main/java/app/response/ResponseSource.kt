package app.response

import app.reports.ReportRecords
import com.example.compass.utility.CompassApplication
import java.io.File

/** Helpers for the saved not-responding reports. */
object ResponseSource {
    /** Whether the thread is running this app's own code (a frame of the app's package). */
    @JvmStatic
    fun isRelevantThread(thread: Thread): Boolean =
        thread.stackTrace.any { it.className.startsWith("com.example.compass") }

    /** Deletes the saved report with this file name; true when it was deleted. */
    @JvmStatic
    fun remove(name: String?): Boolean {
        if (name == null) return false
        val dir = ReportRecords.folder(CompassApplication.instance) ?: return false
        return File(dir, name).delete()
    }
}
