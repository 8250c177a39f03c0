package calendar

/** The kinds of day information the calendar screen can show below its grid. */
enum class CalendarCategory {
    PRAYER,
    FASTING,
    EVENTS,
}
