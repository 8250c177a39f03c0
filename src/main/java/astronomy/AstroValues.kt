package astronomy

/**
 * Sun values for the day before, the day and the day after (indices 0, 1, 2): declination and
 * right ascension in degrees, apparent sidereal time at Greenwich in degrees, and the hour angle
 * correction in radians (0 here: geocentric values).
 */
class AstroValues {
    val declination = DoubleArray(3)
    val rightAscension = DoubleArray(3)
    val siderealTime = DoubleArray(3)
    val hourAngleCorrection = DoubleArray(3)
}
