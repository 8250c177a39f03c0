package app.keys

/** A user of the local store, by uid; each user has its own mutation queue. */
data class QueryKey(@JvmField val uid: String)
