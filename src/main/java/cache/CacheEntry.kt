package cache

import entries.EntryValue

/** A memory cache hit: the cached [value] and the [extras] stored with it. */
class CacheEntry(@JvmField val value: EntryValue, @JvmField val extras: Map<*, *>)
