package app.sync

/**
 * Completes when it has been counted down to exactly zero; counting past zero records a failure.
 * Every field is guarded by [lock].
 */
class CountdownLatch(@JvmField var remaining: Long, private val onComplete: Runnable) {
    @JvmField
    val lock = Any()
    @JvmField
    var stopped = false
    @JvmField
    var failure: Throwable? = null

    fun complete() {
        stopped = true
        onComplete.run()
    }
}
