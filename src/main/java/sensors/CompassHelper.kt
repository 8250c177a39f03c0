package sensors

import android.content.Context
import kotlin.math.roundToInt

/**
 * Names a compass heading for the qibla screen: findNearestValueLabels gives the nearest of the
 * eight directions, and the heading in whole degrees when it is not exactly on that direction.
 */
class CompassHelper(val context: Context) {

    private val directions = listOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")

    /** For example 0 gives ["N"] and 93.6 gives ["E", "94"]. */
    fun findNearestValueLabels(reading: Float): List<String> {
        val degrees = ((reading.roundToInt() % 360) + 360) % 360
        val index = ((degrees + 22) / 45) % 8
        return if (degrees == index * 45) listOf(directions[index]) else listOf(directions[index], degrees.toString())
    }
}
