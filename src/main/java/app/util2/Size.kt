/*
 * Pairs a width and a height; DEFAULT, with both Undefined, is a static field.
 */
package app.util2

import size.Dimension

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val DEFAULT = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
