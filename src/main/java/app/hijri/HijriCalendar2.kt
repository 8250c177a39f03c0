package app.hijri

import android.util.Log
import prefs.AppPreferences
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

/*
 * Represents a Date in the Islamic Hijri Calendar system.
 */
class HijriCalendar2 : Serializable {
    /**
     * the Julian Day
     */
    var julianDay: Double = 0.toDouble()

    /**
     * the year
     */
    var year: Int = 0

    /**
     * the month
     * A number between 1 and 12.
     */
    var month: Int = 1

    /**
     * the day of the month
     */
    var day: Int = 0

    /**
     * Initialize a date to the current date.
     */
    init {
        val calendar = Calendar.getInstance()

        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")

        val strDate = simpleDateFormat.format(calendar.getTime())

        val lisid = strDate.split("-".toRegex())
                .toTypedArray()

        // Parts of "dd-MM-yyyy": index 2 is the year, 1 the month, 0 the day.
        val lint3 = Integer.valueOf(lisid[2].trim { it <= ' ' })

        val lint2 = Integer.valueOf(lisid[1].trim { it <= ' ' })

        val lint1 = Integer.valueOf(lisid[0].trim { it <= ' ' })


        // Afterwards year, month and day hold Gregorian values set by julianToGregorian.
        setGregorianDate(lint3, lint2, lint1)


        val date = calendar.getTime()
    }

    // pre: Date is valid and after 622 CE
    private fun gregorianToJulianDay(year: Int, month: Int, day: Int): Double {
        val priorYears = year - 1
        // Leap-year adjustment for months after February
        val year_adj_i = if (month <= 2)
            0
        else
            if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0))
                -1
            else
                -2
        val days = (Math.floor((priorYears / 4).toDouble()) + (1721425.5 - 1 + priorYears * 365)
                + -Math.floor((priorYears / 100).toDouble()))
        return (Math.floor(((month * 367 - 362) / 12 + year_adj_i + day).toDouble())
                + Math.floor((priorYears / 400).toDouble()) + days)
    }

    // Dates before 18 July 622 are ignored.
    /**
     * Sets a date to the specified year, month, and day as
     * Gregorian calendar
     */
    fun setGregorianDate(year: Int, month: Int, day: Int) {
        // Dates before 18 July 622 return silently and leave every field unchanged.
        if (year <= 621 || month < 1 || day < 1)
            return
        if (year == 622 && month < 7)
            return
        if (year == 622 && month == 7 && day < 18)
            return
        julianDay = gregorianToJulianDay(year, month, day)
        julianToGregorian()
        if (year == this.year && month == this.month && day == this.day)
            return
    }

    fun julianToGregorian() {
        // Calculate Beginning of the day
        val julianday = Math.floor(julianDay - 0.5) + 0.5

        // Calculate Gregorian calendar date
        val x2 = julianday - 1721425.5
        // 146097, 36524, 1461 and 365 are days per 400, 100, 4 and 1 years. For 2451544.5: 4, 3,
        // 24 and 3, plus 1, gives year 2000.
        val leap400 = Math.floor(x2 / 146097)
        val x3 = (x2.toLong() % 146097).toDouble()
        val leap100 = Math.floor(x3 / 36524)
        val x4 = (x3.toLong() % 36524).toDouble()
        val leap4 = Math.floor(x4 / 1461)
        val x5 = (x4.toLong() % 1461).toDouble()
        val leap1 = Math.floor(x5 / 365)
        // A count of 4 means the last day of a leap cycle, which still belongs to the previous
        // year.
        val extra = if (leap100 == 4.0 || leap1 == 4.0) 0 else 1
        year = (400 * leap400 + 100 * leap100 + 4 * leap4 + leap1 + extra).toInt()
        val yearday = julianday - gregorianToJulianDay(year, 1, 1)
        // Leap-year adjustment for dates from 1 March on
        val leapadj = if (julianday < gregorianToJulianDay(year, 3, 1))
            0
        else
            if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0))
                1
            else
                2
        // With yearday 0 and leapadj 0: floor(373 / 367) = 1, so January.
        month = Math.floor(((yearday + leapadj) * 12 + 373) / 367).toInt()
        day = (julianday - gregorianToJulianDay(year, month, 1) + 1).toInt()
    }

    // pre: A valid Julian Day
    fun julianToHijri() {

        // Unlike julianToGregorian, this takes floor(julianDay) + 0.5; both leave an x.5 value
        // unchanged.
        val julianday = Math.floor(julianDay) + .5

        Log.d("hijri_diff", AppPreferences.getInstance().getInt("hijri_diff", 0).toString())

        // Estimated year from the days since the epoch
        var years = Math.floor(((julianday - (1948439.5 - (AppPreferences.getInstance().getInt("hijri_diff", 0)))) * 30 + 10646) / 10631).toInt()
        var months = Math.ceil((julianday - hijriToJulianDay(years, 1, 1) - 29)  /  29.5); // This is the partial month of the approximation.
        year = years
        // Month is held between 1 and 12; a zero day is raised to 1.
        month = (if (12.0 > months + 1) months + 1 else 12.0).toInt();
        if (month == 0) month = 1
        day = (julianday - hijriToJulianDay(year, month, 1) + 1).toInt()
        if (day == 0) day = 1
    }

    override fun toString(): String {
        return "" + day + "/" + month + "/" + year
    }

    /**
     * Sets a date to the specified year, month, and day as
     * Hijri calendar
     */
    fun setHijriDate(year: Int, month: Int, day: Int) {
        if (year < 1 || month < 1 || day < 1)
            return
        julianDay = hijriToJulianDay(year, month, day)
        julianToHijri()
        if (year == this.year && month == this.month && day == this.day)
            return
    }

    companion object {

        fun hijriToJulianDay(year: Int, month: Int, day: Int): Double {
            // ceil(29.5 * (month - 1)) alternates 30- and 29-day months: month 2 starts after 30
            // days, month 3 after 59. The floor term adds the cycle's leap days: 0 for year 2, 1
            // for year 3. Year 1, month 1, day 1 with offset 0 gives 1948439.5.
            return (Math.ceil(29.5 * (month - 1)) + day + (year - 1) * 354 // ... and 354 days/year
                    + Math.floor(((3 + 11 * year) / 30).toDouble())
                    // Leap years within Cycle
                    + 1948438.5 - AppPreferences.getInstance().getInt("hijri_diff", 0)) // start date shifted by the stored day offset
        }

    }
}
