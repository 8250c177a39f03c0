package crashlytics

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The crash reporter's controller: [backgroundWorker] runs its work on one thread and
 * [reportCoordinator] sends the stored reports. Nothing is stored here, so sending completes at
 * once.
 */
class CrashController {
    class BackgroundWorker(@JvmField val executor: Executor)

    class ReportCoordinator {
        /** Sends the stored reports on [executor]; [token] limits them to one session when set. */
        fun sendReports(executor: Executor, token: String?): Task<Void> = Tasks.forResult(null)
    }

    @JvmField
    val backgroundWorker = BackgroundWorker(Executors.newSingleThreadExecutor())

    @JvmField
    val reportCoordinator = ReportCoordinator()

    companion object {
        /** Logs the app exception events recorded so far; none are kept, so it completes at once. */
        @JvmStatic
        fun logAppExceptionEvents(controller: CrashController): Task<Void> = Tasks.forResult(null)
    }
}
