package work

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks one after another on the executor; next starts the following task. */
class SerialQueue(private val executor: Executor) {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    fun add(task: Runnable) {
        tasks.add(task)
        if (active == null) next()
    }

    @Synchronized
    fun next() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
