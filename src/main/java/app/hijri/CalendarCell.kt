package app.hijri

/** One cell of the month grid: the day in both calendars (Gregorian day, month and year). */
data class CalendarCell(
    val hijriDay: Int,
    val day: Int,
    val hijriMonth: Int,
    val month: Int,
    val year: Int,
)
