package remote

import common.StateSnapshot

/** Hands snapshots to its output. */
class EventHub(@JvmField val output: Output) {
    fun interface Output {
        fun dispatch(snapshot: StateSnapshot)
    }
}
