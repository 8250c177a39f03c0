package cache

/** The key of a memory cache entry: the request's key string and its extras. */
typealias CacheKey = app.memory.CacheKey
