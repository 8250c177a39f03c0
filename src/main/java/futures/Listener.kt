package futures

import java.util.concurrent.Executor

/**
 * A listener to run on [executor] once a future completes, one node of the future's stack of
 * listeners.
 */
class Listener(@JvmField val task: Runnable?, @JvmField val executor: Executor?) {
    @JvmField
    var next: Listener? = null
}
