package imageresult

/**
 * The outcome of running an image request: the image (a Drawable), whether it was decoded at a
 * sampled-down size, where it came from and the key it is cached under.
 */
class ExecuteResult(
    @JvmField val image: Any,
    @JvmField val isSampled: Boolean,
    @JvmField val dataSource: Any?,
    @JvmField val cacheKey: String?,
)
