package curves

import app.compass.analytics.AppComposeUtils

/** The same values at every time. */
class ConstantCurve : AppComposeUtils() {
    var time: Double = 0.0
    var values: DoubleArray = DoubleArray(0)

    override val timePoints: DoubleArray get() = doubleArrayOf(time)

    override fun getPos(t: Double, v: DoubleArray) {
        values.copyInto(v, endIndex = minOf(v.size, values.size))
    }

    override fun getSlope(t: Double, v: FloatArray) = v.fill(0f)

    override fun getSlope(t: Double, v: DoubleArray) = v.fill(0.0)

    override fun eval(a: Double): Double = if (values.isEmpty()) 0.0 else values[0]
}
