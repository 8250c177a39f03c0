package futures

/**
 * A thread waiting for a future's value, one node of the future's stack of waiters.
 */
class Waiter {
    @Volatile
    @JvmField
    var thread: Thread? = Thread.currentThread()

    @Volatile
    @JvmField
    var next: Waiter? = null
}
