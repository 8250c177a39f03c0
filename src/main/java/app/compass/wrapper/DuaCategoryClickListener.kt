package app.compass.wrapper

/**
 * A small holder that several callers share, each using the fields its constructor fills:
 * (owner, kind) for the dua category grid, whose adapter reads owner on a click; (capacity) for a
 * float pool whose storage is set by its user; cache for a URL loader's model cache.
 */
class DuaCategoryClickListener(@JvmField val owner: Any?, @JvmField val kind: Int) {

    constructor(capacity: Int) : this(null, capacity)

    @JvmField
    var floatValues: FloatArray = FloatArray(0)

    @JvmField
    var cache: Any? = null
}
