/*
 * Lists six prayer times, each tying a title string resource to an icon drawable resource, with a
 * name lookup that returns an entry instead of throwing.
 */
package com.example.compass.models

import com.example.compass.R

enum class PrayerTimeType(val titleId: Int, val iconId:Int) {
    Fajar(R.string.fajr, R.drawable.ic_moon),
    Sunrise(R.string.sunrise, R.drawable.ic_sunrise),
    Zuhur(R.string.dhuhr, R.drawable.ic_sun),
    Asar(R.string.asr, R.drawable.ic_asr),
    Maghrib(R.string.maghrib, R.drawable.ic_sunset),
    Isha(R.string.isha, R.drawable.ic_night);

    companion object {
        // Falls back to Fajar when the name matches no entry
        fun valueOfOrNull(value: String): PrayerTimeType {
            return try {
                // Matching is case-sensitive on constant names, so "Fajr" also ends up at the
                // fallback.
                valueOf(value)
            } catch (e: Exception) {
                e.printStackTrace()
                Fajar
            }
        }
    }
}
