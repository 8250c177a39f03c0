package tracks

/** Holds the state of a track list; entries are the tracks to show. */
class TrackHolder(@JvmField val state: State) {
    class State(@JvmField val entries: List<Any?>)
}
