package curves

import app.compass.analytics.AppComposeUtils

/**
 * A smooth curve through the points (times[i], values[i]): cubic Hermite pieces whose slopes at
 * each point are the mean of the slopes of the lines to its neighbours. [temp] is scratch space of
 * one row.
 */
class SplineCurve : AppComposeUtils() {
    var temp: DoubleArray = DoubleArray(0)
    var times: DoubleArray = DoubleArray(0)
    var values: Array<DoubleArray> = emptyArray()

    override val timePoints: DoubleArray get() = times

    private fun tangent(i: Int, j: Int): Double {
        val n = times.size
        if (n < 2) return 0.0
        val left = if (i > 0) (values[i][j] - values[i - 1][j]) / (times[i] - times[i - 1]) else null
        val right = if (i < n - 1) (values[i + 1][j] - values[i][j]) / (times[i + 1] - times[i]) else null
        return when {
            left == null -> right!!
            right == null -> left
            else -> (left + right) / 2
        }
    }

    private fun segment(t: Double): Int {
        var i = 0
        while (i < times.size - 2 && t > times[i + 1]) i++
        return i
    }

    override fun getPos(t: Double, v: DoubleArray) {
        val n = times.size
        if (n == 1 || t <= times[0] || t >= times[n - 1]) {
            val row = if (n == 1 || t <= times[0]) values[0] else values[n - 1]
            row.copyInto(v, endIndex = minOf(v.size, row.size)); return
        }
        val i = segment(t)
        val h = times[i + 1] - times[i]
        val s = (t - times[i]) / h
        val h00 = 2 * s * s * s - 3 * s * s + 1
        val h10 = s * s * s - 2 * s * s + s
        val h01 = -2 * s * s * s + 3 * s * s
        val h11 = s * s * s - s * s
        for (j in v.indices) {
            v[j] = h00 * values[i][j] + h10 * h * tangent(i, j) + h01 * values[i + 1][j] + h11 * h * tangent(i + 1, j)
        }
    }

    override fun getSlope(t: Double, v: DoubleArray) {
        val n = times.size
        if (n < 2) { v.fill(0.0); return }
        val tc = t.coerceIn(times[0], times[n - 1])
        val i = segment(tc)
        val h = times[i + 1] - times[i]
        val s = (tc - times[i]) / h
        val d00 = (6 * s * s - 6 * s) / h
        val d10 = 3 * s * s - 4 * s + 1
        val d01 = (-6 * s * s + 6 * s) / h
        val d11 = 3 * s * s - 2 * s
        for (j in v.indices) {
            v[j] = d00 * values[i][j] + d10 * tangent(i, j) + d01 * values[i + 1][j] + d11 * tangent(i + 1, j)
        }
    }

    override fun getSlope(t: Double, v: FloatArray) {
        if (temp.size < v.size) temp = DoubleArray(v.size)
        getSlope(t, temp)
        for (j in v.indices) v[j] = temp[j].toFloat()
    }

    override fun eval(a: Double): Double {
        if (temp.isEmpty()) temp = DoubleArray(values.firstOrNull()?.size ?: 1)
        getPos(a, temp)
        return temp[0]
    }
}
