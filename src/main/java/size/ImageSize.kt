package size

/** A target size in pixels; a side of 0 or less is undefined, and [ORIGINAL] keeps the source size. */
data class ImageSize(@JvmField val width: Int, @JvmField val height: Int) {
    companion object {
        @JvmField
        val ORIGINAL = ImageSize(-1, -1)
    }
}
