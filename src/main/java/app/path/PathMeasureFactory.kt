package app.path

import android.graphics.PathMeasure
import graphics.PathMeasureWrapper

// Kind 0 builds a fresh path measure; any other kind yields Unit.
class PathMeasureFactory(val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> PathMeasureWrapper(PathMeasure())
        else -> Unit
    }

    /**
     * Shared instances. Each invoke on PATH_MEASURE still returns a new wrapper, so callers never
     * share a measure.
     */
    companion object {
        val PATH_MEASURE: PathMeasureFactory = PathMeasureFactory(0)
        val UNIT_FACTORY: PathMeasureFactory = PathMeasureFactory(1)
    }
}
