package graphics

import android.graphics.PathMeasure

/**
 * Measures a [PathWrapper] with an android.graphics.PathMeasure; paths are measured open.
 */
class PathMeasureWrapper(val androidMeasure: PathMeasure) {
    fun setPath(path: PathWrapper?) {
        androidMeasure.setPath(path?.androidPath, false)
    }

    /**
     * Appends the part of the measured path between the two distances to [destination], starting
     * it with a moveTo. Returns false when the range is empty.
     */
    fun getSegment(startDistance: Float, stopDistance: Float, destination: PathWrapper): Boolean =
        androidMeasure.getSegment(startDistance, stopDistance, destination.androidPath, true)
}
