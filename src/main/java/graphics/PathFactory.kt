package graphics

/**
 * Creates empty vector paths.
 */
object PathFactory {
    @JvmStatic
    fun create(): PathWrapper = PathWrapper()
}
