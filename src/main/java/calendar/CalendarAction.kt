package calendar

/**
 * A feature picked in the home screen's "more" sheet; sent back to home as the "data" entry of the
 * sheet's fragment result.
 */
enum class CalendarAction(val titleId: Int) {
    CALENDAR_ACTION_DUAS(com.example.compass.R.string.home_duas),
    CALENDAR_ACTION_TASBIH(com.example.compass.R.string.home_tasbih),
    CALENDAR_ACTION_AYAT(com.example.compass.R.string.home_ayat),
    CALENDAR_ACTION_NAMES(com.example.compass.R.string.home_names),
    CALENDAR_ACTION_NEARBY(com.example.compass.R.string.home_nearby),
    CALENDAR_ACTION_KALMAS(com.example.compass.R.string.home_kalmas),
    CALENDAR_ACTION_DAILY_DEEN(com.example.compass.R.string.home_daily_deen),
    CALENDAR_ACTION_AZKAR(com.example.compass.R.string.home_azkar),
    CALENDAR_ACTION_HISTORIC(com.example.compass.R.string.home_historic),
    CALENDAR_ACTION_LEARNING(com.example.compass.R.string.home_learning),
}
