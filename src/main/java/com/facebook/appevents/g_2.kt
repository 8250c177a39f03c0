package com.facebook.appevents

/** Internal consistency checks. */
object g_2 {
    /**
     * Throws IllegalStateException("INTERNAL ASSERTION FAILED: " + the formatted message) when
     * [condition] is false; [args] fill the message's %s places.
     */
    @JvmStatic
    fun O(condition: Boolean, format: String, vararg args: Any?) {
        if (!condition) throw IllegalStateException("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
    }
}
