package remote

import common.StateSnapshot

/** Publishes snapshots of a state to its sink. */
class EventRelay(@JvmField val sink: Sink) {
    fun interface Sink {
        fun publish(snapshot: StateSnapshot)
    }
}
