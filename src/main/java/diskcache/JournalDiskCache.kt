package diskcache

/**
 * A disk cache kept with a journal file. A failed journal write sets [hasJournalErrors], so the
 * journal is rebuilt before the cache is trusted again.
 */
class JournalDiskCache {
    @JvmField
    var hasJournalErrors: Boolean = false
}
