package player

/** One playlist entry as the player last saw it: its uid and its current child timeline. */
class HolderSnapshot(@JvmField val uid: Any?, @JvmField var timeline: Timeline)
