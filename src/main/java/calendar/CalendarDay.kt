/*
 * Models one Gregorian day in a calendar grid, with observable selected and highlighted flags. Its
 * Hijri year, month and day are computed once at construction through DateSupplier. Equality and
 * hashing use only the date, so the mutable flags and weekIndex never affect map or set lookups.
 */
package calendar

import app.hijri.CalendarCell
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField

class CalendarDay(@JvmField val localDate: LocalDate) {
    fun isHighlighted(): Boolean = highlightedState.value
    /**
     * Arguments go Hijri day, Gregorian day, Hijri month, Gregorian month, then Gregorian year.
     */
    fun toDateModel(): CalendarCell = CalendarCell(hijriDay, dayOfMonth, hijriMonth, month, year)
    var weekIndex: Int = 0

    val selectedState: MutableState<Boolean> = mutableStateOf(false)
    val highlightedState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Short weekday text in the default locale, such as "Mon" for English.
     */
    val weekdayName: String = localDate.format(DateTimeFormatter.ofPattern("E"))
    /**
     * Fixed at construction, so an instance kept past midnight keeps its old value.
     */
    val isToday: Boolean = LocalDate.now() == localDate

    val dayOfMonth: Int = localDate.dayOfMonth
    val month: Int = localDate.monthValue
    val year: Int = localDate.year
    val hijriYear: Int

    val hijriMonth: Int

    val hijriDay: Int

    init {
        // the Hijri date is built once and shared by the three fields below
        val dateLazy: Lazy<Any> = lazy(DateSupplier(this, 0))
        hijriYear = (dateLazy.value as HijrahDate).get(ChronoField.YEAR)
        hijriMonth = (dateLazy.value as HijrahDate).get(ChronoField.MONTH_OF_YEAR)
        hijriDay = (dateLazy.value as HijrahDate).get(ChronoField.DAY_OF_MONTH)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarDay) return false

        if (localDate != other.localDate) return false


        return true
    }

    override fun hashCode(): Int {
        return localDate.hashCode()
    }

    override fun toString(): String {
        return "hijri = $hijriDay/$hijriMonth/$hijriYear gregorian = $dayOfMonth/$month/$year"
    }
}
