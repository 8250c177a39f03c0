package dates

/**
 * Source of "today" for the date types: the companion of [GregorianDate] is one, so that
 * `GregorianDate.now()` (DateTimeUtil's `DateClock.now()`) gives today's date.
 */
interface DateClock
