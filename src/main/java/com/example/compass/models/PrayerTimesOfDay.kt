/*
 * Holds the six times of one day in the fixed order fajar, sunrise, zuhur, asar, maghrib, isha,
 * and answers lookups over them. The get operator maps an index to that order. getNextPrayerTime
 * and getPreviousPrayerTime walk the same order and compare each time with a given time, so both
 * assume the six values rise through the day. toPrayerModels joins each time with its stored
 * per-prayer settings, falling back to app preferences, and returns six display models in that
 * same order.
 */
package com.example.compass.models

import app.core2.PrayerTimesConfigEntity
import app.prayer.model.TimeOfDay
import com.example.compass.utility.is24Hour
import java.io.Serializable
import prefs.AppPreferences

/**
 * All six fields default to a no-argument TimeOfDay. Serializable lets an instance be passed where
 * java.io serialization is required.
 */
data class PrayerTimesOfDay(
    val fajar: TimeOfDay = TimeOfDay(),
    val sunrise: TimeOfDay = TimeOfDay(),
    val zuhur: TimeOfDay = TimeOfDay(),
    val asar: TimeOfDay = TimeOfDay(),
    val maghrib: TimeOfDay = TimeOfDay(),
    val isha: TimeOfDay = TimeOfDay()
) : Serializable {

    /**
     * Wraps the index with % 6, so 7 gives sunrise and 12 gives fajar. A negative index keeps its
     * sign under Kotlin's %, so -1 % 6 is -1, which falls to the else branch and returns fajar.
     */
    operator fun get(prayerIndex: Int): TimeOfDay {
        return when (prayerIndex % 6) {
            0 -> fajar
            1 -> sunrise
            2 -> zuhur
            3 -> asar
            4 -> maghrib
            5 -> isha
            else -> fajar
        }
    }


    /**
     * Returns the first prayer whose time is strictly later than currentTime, checking from fajar
     * onward. A prayer at exactly currentTime counts as already reached, so at exactly zuhur the
     * result is asar. Returns null once currentTime is at or after isha.
     */
    fun getNextPrayerTime(currentTime: TimeOfDay): Pair<PrayerTimeType, TimeOfDay>? {

        // before fajar
        if (currentTime < fajar) return Pair(PrayerTimeType.Fajar, fajar)


        // before sunrise
        if (currentTime < sunrise) return Pair(PrayerTimeType.Sunrise, sunrise)

        // before zuhr
        if (currentTime < zuhur) return Pair(PrayerTimeType.Zuhur, zuhur)

        // before asr
        if (currentTime < asar) return Pair(PrayerTimeType.Asar, asar)


        // before maghrib
        if (currentTime < maghrib) return Pair(PrayerTimeType.Maghrib, maghrib)

        // before Isha
        if (currentTime < isha) return Pair(PrayerTimeType.Isha, isha)

        // after isha
        return null
    }

    /**
     * Works like getNextPrayerTime in reverse, checking from isha backward, and returns the latest
     * prayer strictly earlier than currentTime. At exactly maghrib the result is asar. Returns
     * null when currentTime is at or before fajar.
     */
    fun getPreviousPrayerTime(currentTime: TimeOfDay): Pair<PrayerTimeType, TimeOfDay>? {
        // after isha
        if (currentTime > isha) return Pair(PrayerTimeType.Isha, isha)


        // after maghrib
        if (currentTime > maghrib) return Pair(PrayerTimeType.Maghrib, maghrib)

        // after asr
        if (currentTime > asar) return Pair(PrayerTimeType.Asar, asar)

        // after zuhr
        if (currentTime > zuhur) return Pair(PrayerTimeType.Zuhur, zuhur)


        // after sunrise
        if (currentTime>sunrise) return Pair(PrayerTimeType.Sunrise, sunrise)

        // after fajar
        if (currentTime>fajar) return Pair(PrayerTimeType.Fajar, fajar)

        // before fajar
        return null
    }

    /**
     * Builds six PrayerModel entries in the same order as get, so list position i matches get(i).
     * A null alarm-enabled flag in the entity falls back to a preference key that defaults to
     * true, except for sunrise, which defaults to false. A null stored alarm time falls back to
     * the prayer time itself, and date is stored unchanged as epochDay.
     */
    fun toPrayerModels(date: Long, prayerTimesConfigEntity: PrayerTimesConfigEntity) = listOf(
        PrayerModel(
            prayerName = "Fajar",
            prayerTime = fajar.format2(is24Hour()),
            prayerTimeType = PrayerTimeType.Fajar,
            epochDay = date, prayerTime2 = fajar,
            isDone = prayerTimesConfigEntity.isFajarDone,
            isAlarmEnabled = prayerTimesConfigEntity.isFajarAlarmEnabled ?: AppPreferences.getInstance()
                .getBoolean("isFajarNotificationEnabled", true),
            alarmTime = prayerTimesConfigEntity.fajarAlarmTime?.let {
                // The stored alarm time is read as minutes since midnight: 330 gives 330 / 60 = 5
                // and 330 % 60 = 30, so TimeOfDay(5, 30, 0), and seconds are always zero.
                TimeOfDay(
                    it.toInt() / 60,
                    it.toInt() % 60,
                    0
                )
            } ?: fajar,
            alarmSound = prayerTimesConfigEntity.fajarAlarmSound,
            isSilentModeEnabled = prayerTimesConfigEntity.isFajarSilentModeEnabled
        ),
        PrayerModel(
            prayerName = "Sunrise",
            prayerTime = sunrise.format2(is24Hour()),
            prayerTimeType = PrayerTimeType.Sunrise,
            epochDay = date,
            prayerTime2 = sunrise,
            isAlarmEnabled = prayerTimesConfigEntity.isSunriseAlarmEnabled ?: AppPreferences.getInstance()
                .getBoolean("isSunriseNotificationEnabled", false),
            alarmTime = prayerTimesConfigEntity.sunriseAlarmTime?.let {
                // Uses the same minutes decoding as fajar, and if the entity has no sunrise alarm
                // time, the alarm sits at sunrise itself.
                TimeOfDay(
                    it.toInt() / 60,
                    it.toInt() % 60,
                    0
                )
            } ?: sunrise,
            alarmSound = prayerTimesConfigEntity.sunriseAlarmSound,
            isSilentModeEnabled = prayerTimesConfigEntity.isSunriseSilentModeEnabled,
            isDone = prayerTimesConfigEntity.isSunriseDone
        ),
        PrayerModel(
            prayerName = "Zuhur",
            prayerTime = zuhur.format2(is24Hour()),
            prayerTimeType = PrayerTimeType.Zuhur,
            epochDay = date,
            prayerTime2 = zuhur,
            isAlarmEnabled = prayerTimesConfigEntity.isZuhurAlarmEnabled ?: AppPreferences.getInstance()
                .getBoolean("isZuhurNotificationEnabled", true),
            alarmTime = prayerTimesConfigEntity.zuhurAlarmTime?.let {
                TimeOfDay(
                    it.toInt() / 60,
                    it.toInt() % 60,
                    0
                )
            } ?: zuhur,
            alarmSound = prayerTimesConfigEntity.zuhurAlarmSound,
            isSilentModeEnabled = prayerTimesConfigEntity.isZuhurSilentModeEnabled,
            isDone = prayerTimesConfigEntity.isZuhurDone
        ),
        PrayerModel(
            prayerName = "Asar",
            prayerTime = asar.format2(is24Hour()),
            prayerTimeType = PrayerTimeType.Asar,
            epochDay = date,
            prayerTime2 = asar,
            isAlarmEnabled = prayerTimesConfigEntity.isAsarAlarmEnabled ?: AppPreferences.getInstance()
                .getBoolean("isAsarNotificationEnabled", true),
            alarmTime = prayerTimesConfigEntity.asarAlarmTime?.let {
                TimeOfDay(
                    it.toInt() / 60,
                    it.toInt() % 60,
                    0
                )
            } ?: asar,
            alarmSound = prayerTimesConfigEntity.asarAlarmSound,
            isSilentModeEnabled = prayerTimesConfigEntity.isAsarSilentModeEnabled,
            isDone = prayerTimesConfigEntity.isAsarDone
        ),
        PrayerModel(
            prayerName = "Maghrib",
            prayerTime = maghrib.format2(is24Hour()),
            prayerTimeType = PrayerTimeType.Maghrib,
            epochDay = date,
            prayerTime2 = maghrib,
            isAlarmEnabled = prayerTimesConfigEntity.isMaghribAlarmEnabled ?: AppPreferences.getInstance()
                .getBoolean("isMaghribNotificationEnabled", true),
            alarmTime = prayerTimesConfigEntity.maghribAlarmTime?.let {
                TimeOfDay(
                    it.toInt() / 60,
                    it.toInt() % 60,
                    0
                )
            } ?: maghrib,
            alarmSound = prayerTimesConfigEntity.maghribAlarmSound,
            isSilentModeEnabled = prayerTimesConfigEntity.isMaghribSilentModeEnabled,
            isDone = prayerTimesConfigEntity.isMaghribDone
        ),
        PrayerModel(
            prayerName = "Isha",
            prayerTime = isha.format2(is24Hour()),
            prayerTimeType = PrayerTimeType.Isha,
            epochDay = date,
            prayerTime2 = isha,
            isAlarmEnabled = prayerTimesConfigEntity.isIshaAlarmEnabled ?: AppPreferences.getInstance()
                .getBoolean("isIshaNotificationEnabled", true),
            alarmTime = prayerTimesConfigEntity.ishaAlarmTime?.let {
                // Isha is built last, at list index 5, matching get(5), and its decoding and
                // fallback follow the same pattern as the entries above.
                TimeOfDay(
                    it.toInt() / 60,
                    it.toInt() % 60,
                    0
                )
            } ?: isha,
            alarmSound = prayerTimesConfigEntity.ishaAlarmSound,
            isSilentModeEnabled = prayerTimesConfigEntity.isIshaSilentModeEnabled,
            isDone = prayerTimesConfigEntity.isIshaDone
        )
    )
}
