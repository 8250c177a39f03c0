package curves

import app.compass.analytics.AppComposeUtils

/** Straight lines between the points (time[i], y[i]); before the first and after the last point the end values hold. */
class LinearCurve(private val time: DoubleArray, private val y: Array<DoubleArray>) : AppComposeUtils() {

    override val timePoints: DoubleArray get() = time

    private fun segment(t: Double): Int {
        var i = 0
        while (i < time.size - 2 && t > time[i + 1]) i++
        return i
    }

    override fun getPos(t: Double, v: DoubleArray) {
        if (time.size == 1 || t <= time[0]) {
            y[0].copyInto(v, endIndex = minOf(v.size, y[0].size)); return
        }
        if (t >= time[time.size - 1]) {
            y[time.size - 1].copyInto(v, endIndex = minOf(v.size, y[time.size - 1].size)); return
        }
        val i = segment(t)
        val f = (t - time[i]) / (time[i + 1] - time[i])
        for (j in v.indices) v[j] = y[i][j] + (y[i + 1][j] - y[i][j]) * f
    }

    override fun getSlope(t: Double, v: DoubleArray) {
        if (time.size == 1) { v.fill(0.0); return }
        val i = segment(t)
        val dt = time[i + 1] - time[i]
        for (j in v.indices) v[j] = (y[i + 1][j] - y[i][j]) / dt
    }

    override fun getSlope(t: Double, v: FloatArray) {
        val d = DoubleArray(v.size)
        getSlope(t, d)
        for (j in v.indices) v[j] = d[j].toFloat()
    }

    override fun eval(a: Double): Double {
        val v = DoubleArray(1)
        getPos(a, v)
        return v[0]
    }
}
