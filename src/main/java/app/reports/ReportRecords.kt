package app.reports

import android.content.Context
import com.example.compass.utility.CompassApplication
import org.json.JSONObject
import java.io.File

/**
 * One not-responding report (the short message and the main thread's frames as JSON text),
 * saved as a file under the app's files/reports folder; the file name is the report's name.
 */
class ReportRecords(val cause: String?, val stackTrace: String, val timestamp: Long) {
    val name: String get() = "anr_log_$timestamp.json"

    /** Writes the report; a failure to write leaves no file and is not reported. */
    fun save() {
        val dir = folder(CompassApplication.instance) ?: return
        val json = JSONObject()
        json.put("reason", cause)
        json.put("callstack", stackTrace)
        json.put("timestamp", timestamp)
        runCatching { File(dir, name).writeText(json.toString()) }
    }

    companion object {
        @JvmStatic
        fun create(cause: String?, stackTrace: String): ReportRecords =
            ReportRecords(cause, stackTrace, System.currentTimeMillis() / 1000)

        /** The reports folder, made on first use; null when it cannot be made. */
        @JvmStatic
        fun folder(context: Context): File? {
            val dir = File(context.filesDir, "reports")
            return if (dir.exists() || dir.mkdirs()) dir else null
        }
    }
}
