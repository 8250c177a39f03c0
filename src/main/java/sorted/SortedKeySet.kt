package sorted

/**
 * An immutable sorted set of comparable items: insert and remove give a new set and leave this
 * one as it was.
 */
class SortedKeySet(private val items: List<Any>) : Iterable<Any> {
    @Suppress("UNCHECKED_CAST")
    private fun indexOf(item: Any): Int = items.binarySearch { (it as Comparable<Any>).compareTo(item) }

    fun insert(item: Any): SortedKeySet {
        val index = indexOf(item)
        if (index >= 0) return this
        val copy = ArrayList(items)
        copy.add(-index - 1, item)
        return SortedKeySet(copy)
    }

    fun remove(item: Any): SortedKeySet {
        val index = indexOf(item)
        if (index < 0) return this
        val copy = ArrayList(items)
        copy.removeAt(index)
        return SortedKeySet(copy)
    }

    fun contains(item: Any): Boolean = indexOf(item) >= 0

    val size: Int get() = items.size

    override fun iterator(): Iterator<Any> = items.iterator()
}
