package app.jobs

/** The garbage collection job: its store (GcStore), collector and queue (TaskQueue). */
class GcTask(@JvmField val store: Any?, @JvmField val collector: Any?, @JvmField val scheduler: Any?) {
    @JvmField
    var hasRun = false
}
