package prayertimes

/**
 * Options of the prayer-time calculation: the Asr juristic school (SHAFII, HANAFI), the prayer
 * slots (FAJR .. ISHA) and the extreme-latitude adjustment rules used by
 * helpers.PrayerTimeMath.computePrayerTimes.
 */
enum class PrayerOption {
    SHAFII, HANAFI,
    FAJR, FAJR_ONLY, FAJR_ONLY_ALT, SUNRISE, DHUHR, ASR, MAGHRIB, ISHA,
    NONE,
    NEAREST_LATITUDE_ALL, NEAREST_LATITUDE_ALWAYS, NEAREST_LATITUDE_INVALID,
    NEAREST_DAY_ALL, NEAREST_DAY_KEEP, NEAREST_DAY_INVALID,
    SEVENTH_OF_NIGHT_ALWAYS, SEVENTH_OF_NIGHT_INVALID,
    SEVENTH_OF_DAY_ALWAYS, SEVENTH_OF_DAY_INVALID,
    HALF_NIGHT_ALWAYS, HALF_NIGHT_INVALID,
    MINUTES_INVALID, SUNRISE_SUNSET
}
