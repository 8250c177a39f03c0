package numbers

import kotlin.math.roundToInt

/**
 * Rounding to the nearest Int, halves up (2.5 gives 3).
 */
object Rounding {
    @JvmStatic
    fun roundFloat(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundDouble(value: Double): Int = value.roundToInt()
}
