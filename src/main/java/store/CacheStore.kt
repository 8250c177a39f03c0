package store

/** A store of cached entries. */
interface CacheStore
