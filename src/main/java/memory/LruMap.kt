package memory

import cache.CacheKey

/**
 * The entries of an [LruStrongCache] in access order, least recently used first, trimmed to
 * [maxSize] bytes. Each entry that leaves is handed to [owner].
 */
class LruMap {
    @JvmField
    var owner: LruStrongCache? = null

    @JvmField
    var maxSize: Long = 0L

    @JvmField
    var map: LinkedHashMap<Any?, Any?> = LinkedHashMap(0, 0.75F, true)

    /** The bytes of the entries held. */
    var size: Long = 0L
        private set

    @Synchronized
    fun get(key: Any?): Any? = map[key]

    @Synchronized
    fun put(key: CacheKey, entry: LruStrongCache.Entry) {
        size += entry.size
        (map.put(key, entry) as LruStrongCache.Entry?)?.let { removed(key, it) }
        trimToSize(maxSize)
    }

    @Synchronized
    fun remove(key: CacheKey): Boolean {
        val old = map.remove(key) as LruStrongCache.Entry? ?: return false
        removed(key, old)
        return true
    }

    /** Drops the least recently used entries until at most [limit] bytes are held; -1 drops all. */
    @Synchronized
    fun trimToSize(limit: Long) {
        val entries = map.entries.iterator()
        while (size > limit && entries.hasNext()) {
            val next = entries.next()
            entries.remove()
            removed(next.key as CacheKey, next.value as LruStrongCache.Entry)
        }
    }

    private fun removed(key: CacheKey, entry: LruStrongCache.Entry) {
        size -= entry.size
        owner?.onRemoved(key, entry)
    }
}
