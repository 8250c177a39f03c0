package util

import android.os.Handler

/** Posts tasks to a handler's thread; what identifies a message and -1 means none. */
class TaskQueue(private val handler: Handler) {
    fun post(what: Int, task: Runnable) {
        handler.post(task)
    }
}
