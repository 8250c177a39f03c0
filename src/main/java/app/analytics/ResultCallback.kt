package app.analytics

/** One analytics event, told apart by kind (e.g. 21 for a player released). */
class ResultCallback(@JvmField val kind: Int)
