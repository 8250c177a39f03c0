package com.example.compass.database.prayerTimesOfDay

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.core2.EntityInsertAdapter
import app.core2.PrayerDayQuery
import app.core2.PrayerTimesConfigEntity
import com.example.compass.models.AlarmSound

/**
 * The DAO of [PrayerTimesConfigDatabase]: one row of done/alarm/sound/silent flags per epochDay.
 * It takes the role that kind 0 of app.core2.TaggedHolder had (primary = the database, secondary =
 * the insert adapter, the AlarmSound text converters); TaggedHolder's other kinds are library
 * internals. Reads go through [PrayerDayQuery], writes through [EntityInsertAdapter].
 */
class PrayerTimesConfigDao(database: PrayerTimesConfigDatabase_Impl) {
    @JvmField
    val primary: PrayerTimesConfigDatabase_Impl = database

    @JvmField
    val secondary: EntityInsertAdapter = EntityInsertAdapter(this, database)

    fun encodeSound(sound: AlarmSound): String = alarmSoundToString(this, sound)

    /** The stored row of one day, or null when that day has none yet. */
    suspend fun getPrayerTimesConfigForDay(epochDay: Long): PrayerTimesConfigEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM prayerTimesConfig WHERE epochDay = ?", 1)
        query.bindLong(1, epochDay)
        return CoroutinesRoom.execute(primary, false, null, PrayerDayQuery(query, 0)) as PrayerTimesConfigEntity?
    }

    /** Every stored day, in epochDay order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<PrayerTimesConfigEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM prayerTimesConfig ORDER BY epochDay", 0)
        return CoroutinesRoom.execute(primary, false, null, PrayerDayQuery(query, 1)) as List<PrayerTimesConfigEntity>
    }

    /** Inserts the day's row, replacing the one stored for the same epochDay. */
    suspend fun save(entity: PrayerTimesConfigEntity) {
        CoroutinesRoom.execute(primary, true) {
            secondary.insert(entity)
        }
    }

    companion object {
        @JvmStatic
        fun alarmSoundToString(holder: PrayerTimesConfigDao, sound: AlarmSound): String {
            // These names must match stringToAlarmSound exactly, or stored values stop converting
            // back.
            return when (sound) {
                AlarmSound.Silent -> "Silent"
                AlarmSound.Beep -> "Beep"
                AlarmSound.Azaan1 -> "Azaan1"
                AlarmSound.Azaan2 -> "Azaan2"
                AlarmSound.Azaan3 -> "Azaan3"
            }
        }

        @JvmStatic
        fun stringToAlarmSound(holder: PrayerTimesConfigDao, value: String): AlarmSound {
            return when (value) {
                "Silent" -> AlarmSound.Silent
                "Beep" -> AlarmSound.Beep
                "Azaan1" -> AlarmSound.Azaan1
                "Azaan2" -> AlarmSound.Azaan2
                "Azaan3" -> AlarmSound.Azaan3
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }
    }
}
