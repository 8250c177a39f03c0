package layout

import androidx.compose.ui.geometry.Offset

/**
 * A layout node's coordinates whose positions travel packed in one Long: the raw float bits of x
 * in the high 32 bits and of y in the low 32 bits.
 */
class LayoutCoordinates(@JvmField val coordinates: androidx.compose.ui.layout.LayoutCoordinates) {
    /** The packed local position [packed] as a packed position in the root's coordinates. */
    fun localToRoot(packed: Long): Long {
        val local = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
        val root = coordinates.localToRoot(local)
        return LayoutBounds.pack(root.x, root.y)
    }
}
