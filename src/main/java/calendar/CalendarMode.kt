package calendar

/** Which calendar leads the calendar screen: its labels and grid put this one first. */
enum class CalendarMode {
    HIJRI,
    GREGORIAN,
}
