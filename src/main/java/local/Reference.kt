package local

import model.DocKey

/** A document referenced by a target; ordered by key, then target. */
data class Reference(@JvmField val key: DocKey, @JvmField val targetId: Int) : Comparable<Reference> {
    override fun compareTo(other: Reference): Int {
        val byKey = key.compareTo(other.key)
        return if (byKey != 0) byKey else targetId.compareTo(other.targetId)
    }
}
