package cache

import entries.EntryValue
import recording.EntryRecorder
import java.lang.ref.WeakReference

/**
 * The second level of the image memory cache: entries that the strong cache let go, held weakly
 * so that the garbage collector may still take them. Kind 0 keeps nothing; any other kind keeps
 * the entries it is given.
 */
class WeakCache(@JvmField val kind: Int) : EntryRecorder {
    private val entries = HashMap<CacheKey, Pair<WeakReference<EntryValue>, Map<*, *>>>()

    @Synchronized
    override fun recordEntry(key: CacheKey, value: EntryValue, extras: Map<*, *>, timestamp: Long) {
        if (kind != 0) entries[key] = WeakReference(value) to extras
    }

    /** The entry under [key] while its value is still reachable, else null. */
    @Synchronized
    fun get(key: CacheKey): CacheEntry? {
        val (ref, extras) = entries[key] ?: return null
        val value = ref.get()
        if (value == null) {
            entries.remove(key)
            return null
        }
        return CacheEntry(value, extras)
    }
}
