package graphics

import android.graphics.Path

/**
 * A vector path held as an android.graphics.Path. Fill type 1 is even-odd, any other value
 * non-zero winding.
 */
class PathWrapper(val androidPath: Path = Path()) {
    fun setFillType(fillType: Int) {
        androidPath.fillType = if (fillType == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
    }

    override fun toString(): String = androidPath.toString()
}
