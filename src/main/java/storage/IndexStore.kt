package storage

/**
 * The documents still to be indexed; each backfill pass indexes up to [maxDocumentsPerPass] of
 * them and tells how many it wrote.
 */
class IndexStore(@JvmField val persistence: Persistence) {
    private val pending = ArrayDeque<Any?>()
    private val indexed = HashSet<Any?>()

    fun add(document: Any?) {
        pending.addLast(document)
    }

    fun backfill(): Int {
        var written = 0
        while (written < maxDocumentsPerPass) {
            val document = pending.removeFirstOrNull() ?: break
            if (indexed.add(document)) written++
        }
        return written
    }

    companion object {
        @JvmField
        var backfillDelayMs = 60_000L

        const val maxDocumentsPerPass = 50
    }
}
