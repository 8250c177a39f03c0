package local

import model.DocKey

/** The documents a view of a target gained and lost, and whether it came from the cache. */
class ViewChanges(
    @JvmField val targetId: Int,
    @JvmField val fromCache: Boolean,
    @JvmField val added: List<DocKey>,
    @JvmField val removed: List<DocKey>,
)
