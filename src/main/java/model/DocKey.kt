package model

import sorted.SortedKeySet

/** The key (path) of a stored document. */
data class DocKey(@JvmField val path: String) : Comparable<DocKey> {
    override fun compareTo(other: DocKey): Int = path.compareTo(other.path)

    companion object {
        @JvmField
        val emptyKeySet = SortedKeySet(emptyList())
    }
}
