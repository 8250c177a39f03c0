package source

/** Identifies the media period a player event belongs to. */
class SessionHandler(@JvmField val periodUid: Any?, @JvmField val windowSequenceNumber: Long)
