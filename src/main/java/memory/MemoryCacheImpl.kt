package memory

import cache.CacheEntry
import cache.CacheKey
import cache.EntryCache
import cache.WeakCache

/** The image memory cache: a strong level of bounded size, backed by a weak level. */
class MemoryCacheImpl(@JvmField val strongCache: EntryCache, @JvmField val weakCache: WeakCache) {
    /** The entry under [key], looked up in the strong level first. */
    operator fun get(key: CacheKey): CacheEntry? = strongCache.h(key) ?: weakCache.get(key)
}
