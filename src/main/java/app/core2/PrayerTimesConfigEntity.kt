/*
 * Holds one day's prayer tracking row, keyed by epochDay, with the same five fields for each of
 * six prayers. The insert adapter binds these fields in declaration order.
 */
package app.core2

import com.example.compass.models.AlarmSound
import com.example.compass.utility.AppUtil

/**
 * Nullable enable flags and times are written as SQL NULL, which keeps "not set" apart from false
 * or a chosen time.
 */
data class PrayerTimesConfigEntity(
    val epochDay: Long,
    val isFajarDone: Boolean,
    val isFajarAlarmEnabled: Boolean?,
    val fajarAlarmTime: Int?,
    val fajarAlarmSound: AlarmSound,
    val isFajarSilentModeEnabled: Boolean,
    val isSunriseDone: Boolean,
    val isSunriseAlarmEnabled: Boolean?,
    val sunriseAlarmTime: Int?,
    val sunriseAlarmSound: AlarmSound,
    val isSunriseSilentModeEnabled: Boolean,
    val isZuhurDone: Boolean,
    val isZuhurAlarmEnabled: Boolean?,
    val zuhurAlarmTime: Int?,
    val zuhurAlarmSound: AlarmSound,
    val isZuhurSilentModeEnabled: Boolean,
    val isAsarDone: Boolean,
    val isAsarAlarmEnabled: Boolean?,
    val asarAlarmTime: Int?,
    val asarAlarmSound: AlarmSound,
    val isAsarSilentModeEnabled: Boolean,
    val isMaghribDone: Boolean,
    val isMaghribAlarmEnabled: Boolean?,
    val maghribAlarmTime: Int?,
    val maghribAlarmSound: AlarmSound,
    val isMaghribSilentModeEnabled: Boolean,
    val isIshaDone: Boolean,
    val isIshaAlarmEnabled: Boolean?,
    val ishaAlarmTime: Int?,
    val ishaAlarmSound: AlarmSound,
    val isIshaSilentModeEnabled: Boolean
) {
    /** A day with nothing stored: nothing done, alarms unset (the preference decides), silent sound. */
    constructor(epochDay: Long) : this(
        epochDay, false, null, null, AlarmSound.Silent, false, false, null, null, AlarmSound.Silent, false,
        false, null, null, AlarmSound.Silent, false, false, null, null, AlarmSound.Silent, false,
        false, null, null, AlarmSound.Silent, false, false, null, null, AlarmSound.Silent, false
    )

    /**
     * Adds AppUtil.toPrayerTimeDone over six done flags, Sunrise included. A row built by the
     * epochDay-only constructor passes false to every one of the six calls.
     */
    fun countDone() = AppUtil.toPrayerTimeDone(isFajarDone) + AppUtil.toPrayerTimeDone(isAsarDone) + AppUtil.toPrayerTimeDone(isIshaDone) + AppUtil.toPrayerTimeDone(isZuhurDone) + AppUtil.toPrayerTimeDone(isMaghribDone) + AppUtil.toPrayerTimeDone(isSunriseDone)
}
