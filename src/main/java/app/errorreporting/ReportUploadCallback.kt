/*
 * Acts as the completion callback for an upload request and deletes the uploaded reports from
 * ResponseSource by name. Deletion happens only if the response has no error and its JSON says
 * "success": true. With kind 0, the callback first checks whether the crash logger has disabled
 * ReportSender, and it routes unexpected throwables to that logger. Other kinds only swallow JSON
 * errors.
 */
package app.errorreporting

import app.crashlog.CrashLogger
import app.reportdata.ErrorReport
import app.response.ResponseSource
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException

// Removes the uploaded reports once the server answers with success.
class ReportUploadCallback(
    private val validReports: List<ErrorReport>,
    private val kind: Int
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (kind) {
            0 -> {
                if (CrashLogger.isDisabled(ReportSender::class.java)) return
                try {
                    try {
                        // A null jsonObject makes the comparison false, so nothing is removed.
                        // getBoolean throws JSONException if "success" is missing or is not a
                        // boolean, and that exception is ignored.
                        if (response.error != null || response.jsonObject?.getBoolean("success") != true) return
                        for (report in validReports) {
                            ResponseSource.remove(report.name)
                        }
                    } catch (e: JSONException) {
                    }
                } catch (throwable: Throwable) {
                    CrashLogger.handle(ReportSender::class.java, throwable)
                }
            }
            else -> {
                try {
                    // Same success rule as kind 0, but here only JSONException is caught; any
                    // other throwable leaves onCompleted.
                    if (response.error != null || response.jsonObject?.getBoolean("success") != true) return
                    for (report in validReports) {
                        ResponseSource.remove(report.name)
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
