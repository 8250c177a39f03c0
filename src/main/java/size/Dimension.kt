package size

/** One side of an image request's size: a pixel count, or undefined (the source's own size). */
sealed class Dimension {
    object Undefined : Dimension() {
        override fun toString(): String = "Dimension.Undefined"
    }
}
