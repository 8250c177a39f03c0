package app.prayer.model

import java.io.Serializable

/**
 * A class used to store the time of day.
 */
class TimeOfDay : Serializable {
    /**
     * The hour of the time of day.
     */
    var hour: Int

    /**
     * The minutes of this time of day.
     */
    var minute: Int

    /**
     * The second of the time of day.
     */
    var second: Int

    /**
     * Creates a TimeOfDay with the initial value set to midnight (00:00).
     */
    constructor() {
        hour = 0
        minute = 0
        second = 0
    }

    constructor(hour: Int, minute: Int, second: Int) {
        this.hour = hour
        this.minute = minute
        this.second = second
    }

    /**
     * Compares this TimeOfDay to another TimeOfDay to see which one occurs first.
     *
     * @param other The TimeOfDay to compare with this TimeOfDay
     * @return 0 if both are the same, < 0 if
     * this occurs before other, > 0 if this occurs after other
     */
    operator fun compareTo(other: TimeOfDay): Int {
        // Compares fields from most to least significant. The result is the difference of the
        // first unequal field, not just -1 or 1; 10:00 against 08:30 gives 2.
        if (hour != other.hour) {
            return hour - other.hour
        }
        if (minute != other.minute) {
            return minute - other.minute
        }
        return if (second != other.second) {
            second - other.second
        } else 0
    }

    /**
     * Formats the time of day into a nice readable string.
     *
     * @param twentyFour True to use 24 clock, or false to use 12 hour clock. If 12 hour clock is used a suffix AM/PM will be appended.
     * @return  The time of day as a nice readable string.
     */
    fun format2(twentyFour: Boolean): String {
        return if (twentyFour) {
            String.format("%02d:%02d", hour % 24, minute)
        } else {
            // Hours 0..11 get AM and 12..23 get PM. Hours 0 and 12 are shown as 12, so hour 0 prints as
            // "12:05 AM" and 13 prints as "01:05 PM".
            val morning = hour / 12 == 0

            String.format(
                "%02d:%02d %s", if (hour % 12 != 0) hour % 12 else 12, minute,
                if (morning) "AM" else "PM"
            )
        }
    }

    fun toMinutes(): Int {
        return (hour * 60) + minute
    }
    fun toSeconds(): Int {
        return (hour * 60 * 60) + (minute * 60) + second
    }

    /**
     * Compares this TimeOfDay with another TimeOfDay and returns a new TimeOfDay with the difference between both.
     *
     * @param other The other TimeOfDay to compare.
     * @return A new TimeOfDay representing the difference between the two.
     */
    fun difference(other: TimeOfDay): TimeOfDay {
        var diff = toSeconds() - other.toSeconds()
        // A negative difference is wrapped by one day, giving the forward distance from other to
        // this. For example, 00:20:00 minus 00:45:00 is -1500 + 86400 = 84900 seconds, which is
        // 23:35:00.
        if (diff < 0) diff += (60 * 60 * 24)
        val second = diff % 60
        val minute = (diff / 60) % 60
        val hour = (diff / (60 * 60))

        return TimeOfDay(hour,minute,second)
    }

    /**
     * Minute and second are zero-padded but hour is not, so 7:05:09 prints as "7:05:09".
     */
    override fun toString(): String {

        var minute: String = minute.toString()
        var second: String = second.toString()

        if (this.minute < 10)
            minute = "0$minute"

        if (this.second < 10)
            second = "0$second"

        return "$hour:$minute:$second"
    }


}
