package util

/** Time unit conversions and the library version. */
object Units {
    @JvmField
    val version: String = "1"

    @JvmStatic
    fun toMicros(millis: Long): Long = millis * 1000

    @JvmStatic
    fun toMillis(micros: Long): Long = micros / 1000
}
