package storage

/** Drops cache entries not used for [maxAgeMs]; runs every [collectionDelayMs]. */
class GarbageCollector(private val maxAgeMs: Long) {
    fun collect(store: GcStore): GcResult {
        val cutoff = System.currentTimeMillis() - maxAgeMs
        val stale = store.lastUsed.filterValues { it < cutoff }.keys
        stale.forEach { store.lastUsed.remove(it) }
        return GcResult(stale.size)
    }

    companion object {
        @JvmField
        var collectionDelayMs = 300_000L
    }
}
