package app.ads

/** A piece of work handed to another thread; [execute] runs it there. */
class SyncTask(private val body: Runnable) {
    companion object {
        @JvmStatic
        fun execute(task: SyncTask) {
            task.body.run()
        }
    }
}
