package futures

/**
 * The state of a future resolved from outside: its value (null while pending) and the stacks of
 * its listeners and waiting threads, updated by compare-and-set.
 */
open class AsyncFuture {
    @Volatile
    @JvmField
    var value: Any? = null

    @Volatile
    @JvmField
    var listeners: Listener? = null

    @Volatile
    @JvmField
    var waiters: Waiter? = null
}
