package common

import util.StateSource

/** The values of a state source at one moment. */
class StateSnapshot(@JvmField val values: Map<String, Any?>) {
    companion object {
        @JvmStatic
        fun from(source: StateSource): StateSnapshot = StateSnapshot(HashMap(source.currentValues()))
    }
}
