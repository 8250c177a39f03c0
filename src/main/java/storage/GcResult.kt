package storage

/** What one garbage collection removed. */
class GcResult(@JvmField val removed: Int)
