package local

/** Starts a part of the local store inside a transaction: 0 the index manager, 1 the mutation queue. */
class StartTask(private val store: LocalStore, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> store.indexStarted = true
            else -> store.mutations.started = true
        }
    }
}
