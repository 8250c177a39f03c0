package recording

import cache.CacheKey
import entries.EntryValue

/** Where a memory cache's entries are also recorded (a weakly held second level). */
interface EntryRecorder {
    fun recordEntry(key: CacheKey, value: EntryValue, extras: Map<*, *>, timestamp: Long)
}
