package cache

import entries.EntryValue

/**
 * A memory cache of decoded images: c stores a value with its extras and size, h looks a key up,
 * d removes it (true when it was there), f trims the cache to the given size in bytes.
 */
interface EntryCache {
    fun c(key: CacheKey, value: EntryValue, extras: Map<*, *>, timestamp: Long)

    fun h(key: CacheKey): CacheEntry?

    fun d(key: CacheKey): Boolean

    fun getSize(): Long

    fun clear()

    fun f(l: Long)
}
