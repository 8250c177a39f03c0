package app.effect

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque

/**
 * Runs submitted tasks one at a time on the given executor; a high-priority task goes ahead of
 * the tasks still waiting.
 */
class TaskExecutor(private val executor: ExecutorService) {
    private val queue = LinkedBlockingDeque<Runnable>()

    fun submit(task: Runnable, highPriority: Boolean) {
        if (highPriority) queue.addFirst(task) else queue.addLast(task)
        executor.execute { queue.pollFirst()?.run() }
    }
}
