/*
 * Checks whether the system lists this app's process as not responding and, if so, saves a report.
 * The report holds the main thread's current stack as a JSON array of frame strings and the
 * system's short message. The only state carried between calls is lastReportedStack, which stops
 * the same stack from being saved twice in a row.
 */
package app.errorreporting

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import crashguard.CrashLogger
import app.handlers.SharedHandler
import app.reports.ReportRecords
import app.response.ResponseSource
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrWatchdog {
    @JvmField
    val appUid = Process.myUid()

    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Holds the JSON text of the most recently saved stack, so an identical stack seen on a later
     * call is not saved again.
     */
    @JvmField
    var lastReportedStack = ""

    @JvmField
    val handler = SharedHandler(19)

    // Records a report when this app's process is listed as not responding.
    @JvmStatic
    fun reportAnr(manager: ActivityManager?) {
        // Does nothing while the crash logger marks this object as crashing; any throwable below
        // is handed back to the same logger.
        if (CrashLogger.isObjectCrashing(AnrWatchdog::class.java)) return
        try {
            // A null manager or a null error-state list ends the call quietly through the safe
            // calls.
            manager?.processesInErrorState?.forEach { errorInfo ->
                if (errorInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && errorInfo.uid == appUid) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackArray = JSONArray()
                    mainThread.stackTrace.forEach { element ->
                        stackArray.put(element.toString())
                    }
                    val stackTraceString = stackArray.toString()
                    // A report is saved only if both checks pass: a stack that differs from the
                    // last one, and a main thread that ResponseSource accepts.
                    if (stackTraceString != lastReportedStack && ResponseSource.isRelevantThread(mainThread)) {
                        lastReportedStack = stackTraceString
                        ReportRecords.create(errorInfo.shortMsg, stackTraceString).save()
                    }
                }
            }
        } catch (throwable: Throwable) {
            CrashLogger.handleThrowable(AnrWatchdog::class.java, throwable)
        }
    }
}
