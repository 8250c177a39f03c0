package dates

import java.io.Serializable

/**
 * A plain Gregorian calendar day (month 1-12), as the prayer-time calculation and the Hijri
 * helpers take it. Built as GregorianDate(day, month, year).
 */
data class GregorianDate(var day: Int, var month: Int, var year: Int) : Serializable {
    companion object : DateClock
}
