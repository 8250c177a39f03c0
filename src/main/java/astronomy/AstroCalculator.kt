package astronomy

/**
 * Low-precision solar coordinates (about 0.01 degree), enough for prayer times to the minute.
 */
object AstroCalculator {
    private const val RAD = Math.PI / 180.0

    @JvmStatic
    fun limitDegrees(degrees: Double): Double {
        val d = degrees % 360.0
        return if (d < 0.0) d + 360.0 else d
    }

    /**
     * Fills [astro] with the sun's values at julianDay - 1, julianDay and julianDay + 1.
     * [cached] is the calculator's own holder and gets the same values.
     */
    @JvmStatic
    fun compute(julianDay: Double, location: GeoLocation, cached: AstroValues?, astro: AstroValues) {
        for (i in 0..2) {
            val jd = julianDay + (i - 1)
            val t = (jd - 2451545.0) / 36525.0
            val l0 = limitDegrees(280.46646 + 36000.76983 * t + 0.0003032 * t * t)
            val m = limitDegrees(357.52911 + 35999.05029 * t - 0.0001537 * t * t) * RAD
            val c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m) +
                (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m)
            val omega = (125.04 - 1934.136 * t) * RAD
            val lambda = (l0 + c - 0.00569 - 0.00478 * Math.sin(omega)) * RAD
            val epsilon0 = 23.0 + (26.0 + (21.448 - 46.815 * t) / 60.0) / 60.0
            val epsilon = (epsilon0 + 0.00256 * Math.cos(omega)) * RAD
            astro.rightAscension[i] = limitDegrees(Math.atan2(Math.cos(epsilon) * Math.sin(lambda), Math.cos(lambda)) / RAD)
            astro.declination[i] = Math.asin(Math.sin(epsilon) * Math.sin(lambda)) / RAD
            astro.siderealTime[i] = limitDegrees(
                280.46061837 + 360.98564736629 * (jd - 2451545.0) + 0.000387933 * t * t - t * t * t / 38710000.0
            )
            astro.hourAngleCorrection[i] = 0.0
        }
        if (cached != null && cached !== astro) {
            astro.declination.copyInto(cached.declination)
            astro.rightAscension.copyInto(cached.rightAscension)
            astro.siderealTime.copyInto(cached.siderealTime)
        }
    }
}
