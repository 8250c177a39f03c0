/*
 * Parses and formats clock-time strings and compares Calendar and Date values for a daily
 * schedule. Most parsing methods follow one recipe: read an "HH:mm:ss" string, copy its hour and
 * minute onto a Calendar holding the current moment (which keeps the current second and
 * millisecond), then shift by minutes or a day if needed and return or format the result. The
 * difference and comparison helpers work on the Dates and Calendars these produce. Every method
 * builds its own SimpleDateFormat, so no formatter state is shared between calls.
 */
package com.example.compass.utility

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    /**
     * Returns true when the string parses with "HH:mm:ss" and false otherwise, printing the stack
     * trace of any Throwable. SimpleDateFormat is lenient by default, so out-of-range fields such
     * as "25:70:00" still count as valid. convertDateToTime uses this check so that it can return
     * null instead of throwing.
     */
    @SuppressLint("SimpleDateFormat")
    private fun validateTime(time: String): Boolean {
        val simpleDateFormat: DateFormat = SimpleDateFormat("HH:mm:ss")
        try {
            simpleDateFormat.parse(time)
            return true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Places the parsed hour and minute on today's date, adds 15 minutes and formats the result as
     * "KK:mm a" (hour 00–11 plus an AM/PM marker). The Calendar add rolls the date over, so
     * "23:50:00" gives "00:05 AM". A malformed string throws ParseException.
     */
    @Throws(ParseException::class)
    fun add15minutes(time: String): String {

        @SuppressLint("SimpleDateFormat") val formatter = SimpleDateFormat("HH:mm:ss")
        val variable: Date = formatter.parse(time)
        val loctime = Date()
        val cal1 = Calendar.getInstance() //Time to be added on
        cal1.time = loctime
        val cal = Calendar.getInstance() //Time which shall be added
        cal.time = variable
        val hr = cal[Calendar.HOUR_OF_DAY]
        val min = cal[Calendar.MINUTE]
        // The second is read from cal1, the current clock, so the seconds in the input string do
        // not reach the result.
        val sec = cal1[Calendar.SECOND]
        //set hour, min & sec
        cal1[Calendar.HOUR_OF_DAY] = hr
        cal1[Calendar.MINUTE] = min
        cal1[Calendar.SECOND] = sec
        cal1.add(Calendar.MINUTE, 15)
        val sdffff = SimpleDateFormat("KK:mm a")
        return sdffff.format(cal1.time)
    }

    /**
     * Returns a fresh Calendar for today at the parsed hour and minute, with the current second
     * and millisecond, or null when validateTime rejects the string. Each call creates a new
     * instance, so a caller such as getTimeInBetween can mutate it without affecting other
     * callers.
     */
    @SuppressLint("SimpleDateFormat")
    fun convertDateToTime(mTime: String): Calendar? {
        if (validateTime(mTime)) {
            val formatter = SimpleDateFormat("HH:mm:ss")
            val variable: Date = formatter.parse(mTime)
            val loctime = Date()
            val cal1 = Calendar.getInstance() //Time to be added on
            cal1.time = loctime
            val cal = Calendar.getInstance() //Time which shall be added
            cal.time = variable
            val hr = cal[Calendar.HOUR_OF_DAY]
            val min = cal[Calendar.MINUTE]
            val sec = cal1[Calendar.SECOND]
            //set hour, min & sec
            cal1[Calendar.HOUR_OF_DAY] = hr
            cal1[Calendar.MINUTE] = min
            cal1[Calendar.SECOND] = sec
            val sdffff = SimpleDateFormat("HH:mm")
            return cal1
        }
        return null
    }

    /**
     * Moves the same combined time forward one day and formats it as "HH:mm". The date is dropped
     * by the format, so "05:30:00" gives "05:30".
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun convertNextDateToTime(time: String): String {
        val formatter = SimpleDateFormat("HH:mm:ss")
        val variable: Date = formatter.parse(time)
        val loctime = Date()
        val cal1 = Calendar.getInstance() //Time to be added on
        cal1.time = loctime
        val cal = Calendar.getInstance() //Time which shall be added
        cal.time = variable
        val hr = cal[Calendar.HOUR_OF_DAY]
        val min = cal[Calendar.MINUTE]
        val sec = cal1[Calendar.SECOND]
        // set hour, min & sec
        cal1[Calendar.HOUR_OF_DAY] = hr
        cal1[Calendar.MINUTE] = min
        cal1[Calendar.SECOND] = sec
        cal1.add(Calendar.DATE, 1)
        val sdffff = SimpleDateFormat("HH:mm")
        return sdffff.format(cal1.timeInMillis)
    }

    /**
     * Parses 12-hour text and returns 24-hour text, so "07:15 PM" gives "19:15". It returns an
     * empty string when parsing fails. The AM/PM marker is matched using the default locale's
     * symbols.
     */
    @SuppressLint("SimpleDateFormat")
    fun convertTimeFrom12To24Hours(time: String): String {
        return try {
            val inputFormat = SimpleDateFormat("KK:mm a")
            val outputFormat = SimpleDateFormat("HH:mm")
            outputFormat.format(inputFormat.parse(time))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * "H:mm" accepts one or two hour digits, so "9:05" gives "09:05 AM" and "21:05" gives "09:05
     * PM". It returns "" on a parse failure.
     */
    @SuppressLint("SimpleDateFormat")
    fun convertTimeFrom24To12Hours(time: String): String {
        return try {
            val inputFormat = SimpleDateFormat("H:mm")
            val outputFormat = SimpleDateFormat("KK:mm a")
            outputFormat.format(inputFormat.parse(time))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Same as convertTimeFrom24To12Hours but without the marker, so "21:05" and "09:05" both give
     * "09:05".
     */
    @SuppressLint("SimpleDateFormat")
    fun convertTimeFrom24To12HoursNew(time: String): String {
        return try {
            val inputFormat = SimpleDateFormat("H:mm")
            val outputFormat = SimpleDateFormat("KK:mm")
            outputFormat.format(inputFormat.parse(time))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Uses the same combination as convertDateToTime but skips validation and returns a Date. A
     * malformed string makes parse throw ParseException to the caller.
     */
    @SuppressLint("SimpleDateFormat")
    fun convertTimeToTodayTime(time: String): Date {
        val formatter = SimpleDateFormat("HH:mm:ss")
        val variable: Date? = formatter.parse(time)
        val loctime = Date()
        val cal1 = Calendar.getInstance() //Time to be added on
        cal1.time = loctime
        val cal = Calendar.getInstance() //Time which shall be added
        cal.time = variable
        val hr = cal[Calendar.HOUR_OF_DAY]
        val min = cal[Calendar.MINUTE]
        val sec = cal1[Calendar.SECOND]
        cal1[Calendar.HOUR_OF_DAY] = hr
        cal1[Calendar.MINUTE] = min
        cal1[Calendar.SECOND] = sec
        return cal1.time
    }

    /**
     * Returns tomorrow at the parsed hour and minute, with the current second. For example,
     * "05:30:00" gives 05:30 on the next calendar day whatever the time now is.
     */
    @SuppressLint("SimpleDateFormat")
    fun convertTimeToTomorrowTime(time: String): Date {
        val formatter = SimpleDateFormat("HH:mm:ss")
        val variable: Date = formatter.parse(time)
        val loctime = Date()
        val cal1 = Calendar.getInstance() //Time to be added on
        cal1.time = loctime
        val cal = Calendar.getInstance() //Time which shall be added
        cal.time = variable
        val hr = cal[Calendar.HOUR_OF_DAY]
        val min = cal[Calendar.MINUTE]
        val sec = cal1[Calendar.SECOND]
        // set hour, min & sec
        cal1[Calendar.HOUR_OF_DAY] = hr
        cal1[Calendar.MINUTE] = min
        cal1[Calendar.SECOND] = sec
        cal1.add(Calendar.DATE, 1)
        return cal1.time
    }

    /**
     * Produces the current local time in the "HH:mm:ss" shape that the parsers here expect.
     * TimerAndDataHandler feeds this value back into convertDateToTime.
     */
    fun getCurrentTime(): String {
        val calendar = Calendar.getInstance()
        val timeInMills = calendar.timeInMillis
        val format = SimpleDateFormat("HH:mm:ss")
        return format.format(timeInMills)


    }

    /**
     * Returns today as the day, the full month name in the default locale, and the four-digit
     * year.
     */
    fun getEngDateWithMonthName(): String {
        val calendar = Calendar.getInstance()
        val timeInMills = calendar.timeInMillis
        val format = SimpleDateFormat("dd MMMM, yyyy")
        return format.format(timeInMills)
    }

    /**
     * The Date carries no zone, and the formatter uses the device's default zone. Because of this,
     * the "z" pattern prints the default zone's short name, not "GMT".
     */
    fun getGMTDifference(): String {
        val getTime: Date =
            Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime()
        val formatter = SimpleDateFormat("z", Locale.getDefault())
        return formatter.format(getTime)
    }

    /**
     * Splits time1 minus time2 into hours, minutes and seconds with no zero padding, and hours are
     * not wrapped at 24. For example, 3,907,000 ms gives "1:5:7". Integer division truncates
     * toward zero, so a negative difference yields negative parts such as "-1:-5:-7".
     */
    fun getTimeDifference(time1: Date, time2: Date): String {
        val diff = time1.time - time2.time
        val hours = (diff / (60 * 60 * 1000)).toInt()
        val minutes = (diff / (60 * 1000) % 60).toInt()
        val seconds = (diff / 1000 % 60).toInt()
        return "" + hours + ":" + minutes + ":" + seconds
    }

    /**
     * Returns only the minute component modulo 60, so a gap of 1 h 5 min gives 5.
     */
    fun getTimeDifferenceForAlarm(time1: Date, time2: Date): Int {
        val diff = time1.time - time2.time
        val minutes = (diff / (60 * 1000) % 60).toInt()
        return minutes
    }

    /**
     * The result is positive when time1 is later than time2.
     */
    fun getTimeDifferenceInMills(time1: Date, time2: Date): Long {
        return time1.time - time2.time
    }

    private fun validateCalendars(start: Calendar?, end: Calendar?, target: Calendar?): Boolean {
        return (start != null
                && end != null
                && target != null)
    }

    /**
     * Returns true only when target lies strictly after start and strictly before end, and false
     * if any argument is null. With addDay, the caller's end Calendar is moved one day forward in
     * place, which covers a window crossing midnight. For example, start 19:30 today, end 05:00
     * moved to tomorrow, and target 22:00 today give true.
     */
    fun getTimeInBetween(
        start: Calendar?,
        end: Calendar?,
        target: Calendar?,
        addDay: Boolean
    ): Boolean {
        var isInBetween = false
        if (validateCalendars(start, end, target)) {
            val targetTime = target?.getTime()
            if (addDay) {
                end?.add(Calendar.DATE, 1)
            }
            if (targetTime!!.after(start?.getTime())
                && targetTime.before(end?.getTime())
            ) {
                isInBetween = true
            }
        }
        return isInBetween
    }

    /**
     * Returns true when end is before start; nulls or equal instants give false.
     */
    fun isTimeHigher(start: Calendar?, end: Calendar?): Boolean {
        return if (start != null && end != null) end.getTime()
            .before(start.getTime()) else false
    }

    /**
     * Returns true when end is after start; nulls or equal instants give false.
     */
    fun isTimeLower(start: Calendar?, end: Calendar?): Boolean {
        return if (start != null && end != null) end.getTime()
            .after(start.getTime()) else false
    }


    /**
     * Works like add15minutes but subtracts 5 minutes, and the date rolls back, so "00:03:00"
     * gives "11:58 PM".
     */
    @Throws(ParseException::class)
    fun subtract5mins(time: String): String {
        val formatter = SimpleDateFormat("HH:mm:ss")
        val variable: Date = formatter.parse(time)
        val loctime = Date()
        val cal1 = Calendar.getInstance() // Time to be added on
        cal1.time = loctime
        val cal = Calendar.getInstance() // Time which shall be added
        cal.time = variable
        val hr = cal[Calendar.HOUR_OF_DAY]
        val min = cal[Calendar.MINUTE]
        val sec = cal1[Calendar.SECOND]
        //set hour, min & sec
        cal1[Calendar.HOUR_OF_DAY] = hr
        cal1[Calendar.MINUTE] = min
        cal1[Calendar.SECOND] = sec
        cal1.add(Calendar.MINUTE, -5)

        return SimpleDateFormat("KK:mm a").format(cal1.time)
    }
}
