package size

/** A side of [px] pixels; px must be positive. */
data class PixelDimension(@JvmField val px: Int) : Dimension() {
    init {
        require(px > 0) { "px must be > 0." }
    }
}
