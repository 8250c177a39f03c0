package calendar

import android.icu.util.Calendar
import android.icu.util.GregorianCalendar
import java.time.LocalDate
import java.time.ZoneId
import java.time.chrono.HijrahChronology

/**
 * For any non-zero kind, weekIndex 3 yields 3 / 6.0f = 0.5f.
 */
class DateSupplier(private val calendarDay: CalendarDay, private val kind: Int) : () -> Any {

    // kind 0 builds the Hijri date of the day; any other kind gives the week index as a share of six rows
    override fun invoke(): Any = when (kind) {
        0 -> {
            // The day is taken at midnight in the system zone and read back through an ICU
            // Calendar before the Hijri conversion.
            val instant = calendarDay.localDate.atStartOfDay(ZoneId.systemDefault()).toInstant()
            val date = java.util.Date.from(instant)
            val calendar = GregorianCalendar()
            calendar.time = date
            // Calendar.MONTH is zero-based, hence the + 1.
            val localDate = LocalDate.of(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DAY_OF_MONTH]
            )
            HijrahChronology.INSTANCE.date(localDate)
        }
        else -> calendarDay.weekIndex / 6.0f
    }

}
