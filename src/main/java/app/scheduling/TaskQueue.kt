package app.scheduling

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Runs delayed background jobs one at a time on its own thread. */
class TaskQueue {
    private val executor = Executors.newSingleThreadScheduledExecutor()

    fun schedule(priority: TaskPriority, delayMs: Long, task: Runnable) {
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS)
    }
}
