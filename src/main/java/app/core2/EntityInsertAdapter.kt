/*
 * Binds Room insert statements for two unrelated tables through one adapter: a prayer-times config
 * table and a lesson table. Whichever constructor runs fixes kind and stores the matching DAO.
 * kind then selects both the SQL from createQuery and the branch of bind that fills its
 * placeholders. Room prepares the statement from createQuery and calls bind once per entity, so
 * each query's placeholder order and bind's index order must stay in step. The DAO is used only
 * inside bind, for the alarm sound encoder or the Json instance.
 */
package app.core2

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.example.compass.database.prayerTimesOfDay.PrayerTimesConfigDao
import dao.CourseLessonDaoImpl
import entity.LessonEntity
import com.elrino.learning.database.LearningDatabase_Impl
import com.elrino.learning.model.ContentPage
import com.example.compass.database.prayerTimesOfDay.PrayerTimesConfigDatabase_Impl
import kotlinx.serialization.builtins.ListSerializer

/**
 * Typed as Any so one subclass can serve both entity types. Each bind branch casts the entity
 * back, so passing an entity of the other kind throws ClassCastException.
 */
class EntityInsertAdapter : EntityInsertionAdapter<Any> {
    // 0 inserts prayer times config rows, 1 inserts lessons.
    @JvmField
    val kind: Int

    /**
     * Holds either a PrayerTimesConfigDao or a CourseLessonDaoImpl, depending on kind; bind casts
     * it back under the same kind check.
     */
    @JvmField
    val dao: Any

    /**
     * Selects kind 0; the database goes to the Room superclass, which prepares statements against
     * it.
     */
    constructor(dao: PrayerTimesConfigDao, database: PrayerTimesConfigDatabase_Impl) : super(database) {
        kind = 0
        this.dao = dao
    }

    constructor(dao: CourseLessonDaoImpl, database: LearningDatabase_Impl) : super(database) {
        kind = 1
        this.dao = dao
    }

    /**
     * Any kind other than 0 falls to the lesson query, but only the two constructors set kind, to
     * 0 or 1. The prayer query uses INSERT OR REPLACE, so a row that collides on a unique key
     * replaces the stored one. The lesson query has no conflict clause, so SQLite's default abort
     * applies when a constraint is violated.
     */
    override fun createQuery(): String = when (kind) {
        0 ->
            "INSERT OR REPLACE INTO `prayerTimesConfig` (`epochDay`,`isFajarDone`,`isFajarAlarmEnabled`," +
                "`fajarAlarmTime`,`fajarAlarmSound`,`isFajarSilentModeEnabled`,`isSunriseDone`," +
                "`isSunriseAlarmEnabled`,`sunriseAlarmTime`,`sunriseAlarmSound`," +
                "`isSunriseSilentModeEnabled`,`isZuhurDone`,`isZuhurAlarmEnabled`,`zuhurAlarmTime`," +
                "`zuhurAlarmSound`,`isZuhurSilentModeEnabled`,`isAsarDone`,`isAsarAlarmEnabled`," +
                "`asarAlarmTime`,`asarAlarmSound`,`isAsarSilentModeEnabled`,`isMaghribDone`," +
                "`isMaghribAlarmEnabled`,`maghribAlarmTime`,`maghribAlarmSound`," +
                "`isMaghribSilentModeEnabled`,`isIshaDone`,`isIshaAlarmEnabled`,`ishaAlarmTime`," +
                "`ishaAlarmSound`,`isIshaSilentModeEnabled`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        else -> "INSERT INTO `lesson` (`lessonId`,`title`,`description`,`completed`,`inCourseId`," +
                "`quizPath`,`lastTimeStudying`,`contents`,`mediaUrl`,`mediaType`) VALUES (?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Statement indexes are 1-based and follow the column list of createQuery exactly: 31 for a
     * prayer config row, 10 for a lesson. Booleans are stored as the integers 1 or 0.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when(kind) {
            0-> {
                val entity = entity as PrayerTimesConfigEntity
                // The DAO supplies encodeSound, which turns each AlarmSound into the string bound
                // to that prayer's sound column.
                val alarmSoundCodec = dao as PrayerTimesConfigDao
                // After epochDay, each of the six prayers takes five consecutive slots: done,
                // alarm enabled, alarm time, sound, silent mode. Fajar uses 2 to 6, Sunrise 7 to
                // 11, and so on up to Isha at 27 to 31.
                statement.bindLong(1, entity.epochDay.toLong())
                val tmp = if (entity.isFajarDone) 1L else 0L
                statement.bindLong(2, tmp)
                val tmp_1 = entity.isFajarAlarmEnabled
                // A null enabled flag is bound as SQL NULL rather than 0, which keeps an unset
                // alarm apart from one switched off. For example, null binds NULL at 3 and false
                // binds 0.
                if (tmp_1 == null) {
                    statement.bindNull(3)
                } else {
                    val tmp_1_converted = if (tmp_1) 1L else 0L
                    statement.bindLong(3, tmp_1_converted)
                }
                val tmp_2 = entity.fajarAlarmTime
                // A missing alarm time is stored as NULL; otherwise the Int is widened to a long.
                if (tmp_2 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, tmp_2.toLong())
                }
                val tmp_3 = alarmSoundCodec.encodeSound(entity.fajarAlarmSound)
                statement.bindString(5, tmp_3)
                val tmp_4 = if (entity.isFajarSilentModeEnabled) 1L else 0L
                statement.bindLong(6, tmp_4)
                val tmp_5 = if (entity.isSunriseDone) 1L else 0L
                statement.bindLong(7, tmp_5)
                val tmp_6 = entity.isSunriseAlarmEnabled
                if (tmp_6 == null) {
                    statement.bindNull(8)
                } else {
                    val tmp_6_converted = if (tmp_6) 1L else 0L
                    statement.bindLong(8, tmp_6_converted)
                }
                val tmp_7 = entity.sunriseAlarmTime
                if (tmp_7 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, tmp_7.toLong())
                }
                val tmp_8 = alarmSoundCodec.encodeSound(entity.sunriseAlarmSound)
                statement.bindString(10, tmp_8)
                val tmp_9 = if (entity.isSunriseSilentModeEnabled) 1L else 0L
                statement.bindLong(11, tmp_9)
                val tmp_10 = if (entity.isZuhurDone) 1L else 0L
                statement.bindLong(12, tmp_10)
                val tmp_11 = entity.isZuhurAlarmEnabled
                if (tmp_11 == null) {
                    statement.bindNull(13)
                } else {
                    val tmp_11_converted = if (tmp_11) 1L else 0L
                    statement.bindLong(13, tmp_11_converted)
                }
                val tmp_12 = entity.zuhurAlarmTime
                if (tmp_12 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, tmp_12.toLong())
                }
                val tmp_13 = alarmSoundCodec.encodeSound(entity.zuhurAlarmSound)
                statement.bindString(15, tmp_13)
                val tmp_14 = if (entity.isZuhurSilentModeEnabled) 1L else 0L
                statement.bindLong(16, tmp_14)
                val tmp_15 = if (entity.isAsarDone) 1L else 0L
                statement.bindLong(17, tmp_15)
                val tmp_16 = entity.isAsarAlarmEnabled
                if (tmp_16 == null) {
                    statement.bindNull(18)
                } else {
                    val tmp_16_converted = if (tmp_16) 1L else 0L
                    statement.bindLong(18, tmp_16_converted)
                }
                val tmp_17 = entity.asarAlarmTime
                if (tmp_17 == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, tmp_17.toLong())
                }
                val tmp_18 = alarmSoundCodec.encodeSound(entity.asarAlarmSound)
                statement.bindString(20, tmp_18)
                val tmp_19 = if (entity.isAsarSilentModeEnabled) 1L else 0L
                statement.bindLong(21, tmp_19)
                val tmp_20 = if (entity.isMaghribDone) 1L else 0L
                statement.bindLong(22, tmp_20)
                val tmp_21 = entity.isMaghribAlarmEnabled
                if (tmp_21 == null) {
                    statement.bindNull(23)
                } else {
                    val tmp_21_converted = if (tmp_21) 1L else 0L
                    statement.bindLong(23, tmp_21_converted)
                }
                val tmp_22 = entity.maghribAlarmTime
                if (tmp_22 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindLong(24, tmp_22.toLong())
                }
                val tmp_23 = alarmSoundCodec.encodeSound(entity.maghribAlarmSound)
                statement.bindString(25, tmp_23)
                val tmp_24 = if (entity.isMaghribSilentModeEnabled) 1L else 0L
                statement.bindLong(26, tmp_24)
                val tmp_25 = if (entity.isIshaDone) 1L else 0L
                statement.bindLong(27, tmp_25)
                val tmp_26 = entity.isIshaAlarmEnabled
                if (tmp_26 == null) {
                    statement.bindNull(28)
                } else {
                    val tmp_26_converted = if (tmp_26) 1L else 0L
                    statement.bindLong(28, tmp_26_converted)
                }
                val tmp_27 = entity.ishaAlarmTime
                if (tmp_27 == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindLong(29, tmp_27.toLong())
                }
                val tmp_28 = alarmSoundCodec.encodeSound(entity.ishaAlarmSound)
                statement.bindString(30, tmp_28)
                val tmp_29 = if (entity.isIshaSilentModeEnabled) 1L else 0L
                // Index 31 is the last placeholder. Adding a column means extending both the query
                // string and this sequence at the same position.
                statement.bindLong(31, tmp_29)
            }
            else -> {
                // In a lesson row, lastTimeStudying is the one field given a NULL branch, and
                // contents is stored as a JSON string.
                val entity = entity as LessonEntity
                // Takes the Json instance from the DAO rather than building one here.
                val json = (dao as CourseLessonDaoImpl).json
                statement.bindString(1, entity.lessonId)
                statement.bindString(2, entity.title)
                statement.bindString(3, entity.description)
                statement.bindLong(4, if (entity.completed) 1L else 0L)
                statement.bindString(5, entity.inCourseId)
                statement.bindString(6, entity.quizPath)
                // bindLong returns Unit, which is non-null, so the elvis branch runs only when
                // lastTimeStudying is null and binds NULL at 7.
                entity.lastTimeStudying?.let { statement.bindLong(7, it) } ?: statement.bindNull(7)
                // The ContentPage list is serialized as a JSON array string; for example, an empty
                // list binds "[]".
                statement.bindString(8, json.encodeToString(ListSerializer(ContentPage.serializer()), entity.contents))
                statement.bindString(9, entity.mediaUrl)
                statement.bindString(10, entity.mediaType)
            }
        }
    }
}
