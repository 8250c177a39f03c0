package storage

/** The cached entries the garbage collector may drop, by key with their last use in ms. */
class GcStore(@JvmField val persistence: Persistence) {
    @JvmField
    val lastUsed = HashMap<Any?, Long>()
}
