/*
 * Describes one prayer entry: its display name and time text, its type, a day number, a structured
 * time, a done flag, and alarm and silent-mode settings. Implementing Serializable lets it be
 * passed along as serialized data. The companion builds sample data from a single Fajr template.
 */
package com.example.compass.models

import app.prayer.model.TimeOfDay
import java.io.Serializable

data class PrayerModel(
    val prayerName: String,
    val prayerTime: String,
    val prayerTimeType: PrayerTimeType = PrayerTimeType.Fajar,
    val epochDay: Long = 0L,
    val prayerTime2: TimeOfDay = TimeOfDay(),
    val isDone: Boolean = false,
    val isAlarmEnabled:Boolean = false,
    val alarmTime: TimeOfDay = TimeOfDay(),
    val alarmSound: AlarmSound = AlarmSound.Silent,
    val isSilentModeEnabled:Boolean = false
): Serializable {
    companion object {
        val fakeList: List<PrayerModel>
            get() {
                val model = fakeModel
                return listOf(
                    model,
                    model.copy(prayerName = "Sunrise", prayerTimeType = PrayerTimeType.Sunrise),
                    model.copy(prayerName = "Dhuhr", prayerTimeType = PrayerTimeType.Maghrib),
                    model.copy(prayerName = "Asr", prayerTimeType = PrayerTimeType.Asar),
                    model.copy(prayerName = "Maghrib", prayerTimeType = PrayerTimeType.Maghrib)
                )
            }

        /**
         * A getter, so each read constructs a fresh instance; fakeList copies it and changes only
         * the name and type.
         */
        val fakeModel get() = PrayerModel( "Fajr", "04:30", PrayerTimeType.Fajar, prayerTime2 = TimeOfDay(18, 30, 30), alarmTime = TimeOfDay( 18,0, 0), alarmSound = AlarmSound.Beep)
    }
}
