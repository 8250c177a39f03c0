package local

/**
 * A query target as stored: its id, sequence number and purpose, the versions it was last seen
 * at, its resume token and its document count.
 */
class TargetData(
    @JvmField val target: Any?,
    @JvmField val targetId: Int,
    @JvmField val sequence: Long,
    @JvmField val purpose: Any?,
    @JvmField val version: Long,
    @JvmField val limboFreeVersion: Long,
    @JvmField val token: Any?,
    @JvmField val count: Any?,
)
