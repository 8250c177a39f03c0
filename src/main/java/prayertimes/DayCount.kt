package prayertimes

/** The day being calculated: its Julian day (local midnight in UT) and the length of its year. */
class DayCount {
    var daysInYear: Int = 365
    var julianDay: Double = 0.0
}
