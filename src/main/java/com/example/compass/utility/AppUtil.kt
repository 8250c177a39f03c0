package com.example.compass.utility

object AppUtil {
    /**
     * True gives 1 and false gives 0, the reverse of toInt below.
     */
    fun toPrayerTimeDone(isDone: Boolean) = if (isDone) 1 else 0

    // Maps false to 1 and true to 0
    fun toInt(prayerTimeDone: Boolean) = if (prayerTimeDone) 0 else 1
}
