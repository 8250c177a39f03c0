package layout

/** Local bounds of a layout node: from (0, 0) to its measured width and height. */
class LayoutBounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /** The top left corner, packed as [pack] does. */
    fun topLeft(): Long = pack(left, top)

    companion object {
        @JvmStatic
        fun boundsOf(coordinates: LayoutCoordinates): LayoutBounds {
            val size = coordinates.coordinates.size
            return LayoutBounds(0f, 0f, size.width.toFloat(), size.height.toFloat())
        }

        /** x's raw float bits in the high 32 bits, y's in the low 32. */
        @JvmStatic
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
