package memory

import cache.CacheEntry
import cache.CacheKey
import cache.EntryCache
import cache.WeakCache
import entries.EntryValue

/**
 * The strong level of the image memory cache: entries kept in [lru] up to its size in bytes. An
 * entry that is evicted, or too large to keep, goes to [weakCache].
 */
class LruStrongCache : EntryCache {
    /** A stored value with its extras and its size in bytes. */
    class Entry(@JvmField val value: EntryValue, @JvmField val extras: Map<*, *>, @JvmField val size: Long)

    lateinit var weakCache: WeakCache
    lateinit var lru: LruMap

    override fun c(key: CacheKey, value: EntryValue, extras: Map<*, *>, timestamp: Long) {
        if (timestamp <= lru.maxSize) {
            lru.put(key, Entry(value, extras, timestamp))
        } else {
            lru.remove(key)
            weakCache.recordEntry(key, value, extras, timestamp)
        }
    }

    override fun h(key: CacheKey): CacheEntry? = (lru.get(key) as Entry?)?.let { CacheEntry(it.value, it.extras) }

    override fun d(key: CacheKey): Boolean = lru.remove(key)

    override fun getSize(): Long = lru.size

    override fun clear() = lru.trimToSize(-1)

    override fun f(l: Long) = lru.trimToSize(l)

    internal fun onRemoved(key: CacheKey, entry: Entry) = weakCache.recordEntry(key, entry.value, entry.extras, entry.size)
}
