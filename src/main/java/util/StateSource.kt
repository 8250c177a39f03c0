package util

/** Something whose current values can be read as named values. */
fun interface StateSource {
    fun currentValues(): Map<String, Any?>
}
