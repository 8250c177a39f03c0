/*
 * Date and time helpers: they read the device's 24-hour setting, test the current instant against
 * a fixed June 17–20 window in the default time zone, and convert LocalDate values to Date or
 * GregorianDate. Each function reads the clock itself and shares no state.
 */
package com.example.compass.utility

import dates.DateClock
import dates.GregorianDate
import android.text.format.DateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

fun is24Hour(): Boolean {
    return DateFormat.is24HourFormat(CompassApplication.instance)
}

fun isEidAlAdha(): Boolean {
    // Holiday window: June 17 00:00:00 through June 20 23:59:59 of the current year
    val calendarStart = Calendar.getInstance()
    // The year comes from Calendar.getInstance, so the window always falls in the current year,
    // and the next year's window starts over.
    calendarStart.set(Calendar.MONTH, Calendar.JUNE)
    calendarStart.set(Calendar.DAY_OF_MONTH, 17)
    calendarStart.set(Calendar.HOUR_OF_DAY, 0)
    calendarStart.set(Calendar.MINUTE, 0)
    calendarStart.set(Calendar.SECOND, 0)
    val startDate = calendarStart.timeInMillis

    val calendarEnd = Calendar.getInstance()
    calendarEnd.set(Calendar.MONTH, Calendar.JUNE)
    calendarEnd.set(Calendar.DAY_OF_MONTH, 20)
    calendarEnd.set(Calendar.HOUR_OF_DAY, 23)
    calendarEnd.set(Calendar.MINUTE, 59)
    calendarEnd.set(Calendar.SECOND, 59)
    val endDate = calendarEnd.timeInMillis

    val currentDate = System.currentTimeMillis()

    return currentDate in startDate..endDate
}

/**
 * This is true only after June 20 23:59:59 of the current year, so from January 1 on it returns
 * false again.
 */
fun isEidAlAdhaEnded(): Boolean {
    val calendarEnd = Calendar.getInstance()
    calendarEnd.set(Calendar.MONTH, Calendar.JUNE)
    calendarEnd.set(Calendar.DAY_OF_MONTH, 20)
    calendarEnd.set(Calendar.HOUR_OF_DAY, 23)
    calendarEnd.set(Calendar.MINUTE, 59)
    calendarEnd.set(Calendar.SECOND, 59)
    val endDate = calendarEnd.timeInMillis

    val currentDate = System.currentTimeMillis()

    return currentDate > endDate
}

fun DateClock.now(): GregorianDate {
    val now = LocalDate.now()
    return GregorianDate(now.dayOfMonth, now.monthValue, now.year)
}

fun LocalDate.toDate(): Date {
    val calendar = Calendar.getInstance()
    // Calendar months are zero-based, so May (5) is passed as 4. The hour and minute keep the
    // current time of day from getInstance.
    calendar.set(year, monthValue - 1, dayOfMonth)
    return calendar.time
}

fun LocalDate.toSimpleDate(): GregorianDate {
    return GregorianDate(dayOfMonth, monthValue, year)
}
