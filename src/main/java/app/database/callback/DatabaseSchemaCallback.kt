/*
 * Implements Room's open-helper delegate for several generated databases at once, with the integer
 * databaseIndex choosing which of five branches each callback takes. Room calls createAllTables on
 * a fresh file, dropAllTables on a destructive migration, onPreMigrate and onPostMigrate around
 * migrations, onValidateSchema to compare the tables on disk with hard-coded expectations, and
 * onOpen once the connection is ready. Every branch casts the shared database field to one
 * concrete generated database type, so the index and the object passed in must agree or the cast
 * throws ClassCastException. The SQL in createAllTables and the TableInfo objects built in
 * onValidateSchema describe the same tables and must be changed together.
 */
package app.database.callback

import androidx.room.RoomOpenHelper.Delegate
import util.DbUtil
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.RoomDatabase
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.impl.WorkDatabase_Impl
import com.elrino.learning.database.LearningDatabase_Impl
import com.example.compass.data.database.FastingDatabase_Impl
import com.example.compass.database.MainDatabase_Impl
import com.example.compass.database.prayerTimesOfDay.PrayerTimesConfigDatabase_Impl

// databaseIndex picks which database's schema this delegate creates, drops and validates.
class DatabaseSchemaCallback : Delegate {
    /**
     * Exposed to Java as a plain field with no getter; every callback casts it to the generated
     * type that matches databaseIndex, so it must be an instance of that type.
     */
    @JvmField
    val database: RoomDatabase

    /**
     * Selects the branch: 0, 1, 2 and 3 each have their own, and any other value, including the 4
     * set by the learning constructor and any negative number, falls into the else branches, which
     * expect a LearningDatabase_Impl.
     */
    @JvmField
    val databaseIndex: Int

    /**
     * General constructor: the caller supplies both the database and the index, and the Delegate
     * receives 1 as its version. Indices 0 and 2 are reached only through this constructor, since
     * none of the typed constructors sets them.
     */
    constructor(database: RoomDatabase, databaseIndex: Int) : super(1) {
        this.databaseIndex = databaseIndex
        // The fields are assigned in the constructor body, so both are set before Room can call
        // any delegate method.
        this.database = database
    }


    /**
     * WorkManager's database: index 3, with 12 passed to the Delegate as its version.
     */
    constructor(database: WorkDatabase_Impl) : super(12) {
        databaseIndex = 3
        this.database = database
    }

    /**
     * Main database: index 1, with 4 passed as the version.
     */
    constructor(db: MainDatabase_Impl) : super(4) {
        databaseIndex = 1
        database = db
    }
    /**
     * Index 4 has no branch of its own and relies on the else branches, which hold the learning
     * tables; 7 is passed as the version.
     */
    constructor(db: LearningDatabase_Impl) : super(7) {
        databaseIndex = 4
        database = db
    }

    /**
     * Runs before Room applies migrations. Each listed index and the else branch make the same
     * DbUtil.prepareForMigration call with the raw connection, so the value of databaseIndex makes
     * no difference here.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            0 -> DbUtil.prepareForMigration(db)
            1 -> DbUtil.prepareForMigration(db)
            2 -> DbUtil.prepareForMigration(db)
            3 -> DbUtil.prepareForMigration(db)

            else -> DbUtil.prepareForMigration(db)

        }
    }

    /**
     * Room calls this when it falls back to a destructive migration. Each branch drops every table
     * of its database, then tells the database's registered callbacks through
     * onDestructiveMigration. IF EXISTS makes each drop harmless when a table was never created.
     * room_master_table is not dropped here; createAllTables recreates it with IF NOT EXISTS and
     * overwrites its single row.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            0 -> {
                // A one-table database. The cast on the next line throws ClassCastException if
                // index 0 was paired with a database of another type.
                db.execSQL("DROP TABLE IF EXISTS `table_fasting_day`")
                (database as FastingDatabase_Impl).callbacks?.forEach { it.onDestructiveMigration(db) }
            }

            // The same five tables that createAllTables builds for index 1; the callbacks run only
            // after all five drops have finished.
            1 -> {
                db.execSQL("DROP TABLE IF EXISTS `prayer_times_table`")
                db.execSQL("DROP TABLE IF EXISTS `lansalor_table`")
                db.execSQL("DROP TABLE IF EXISTS `parah_table`")
                db.execSQL("DROP TABLE IF EXISTS `favourite_table`")
                db.execSQL("DROP TABLE IF EXISTS `last_read_table`")
                (database as MainDatabase_Impl).callbacks?.forEach { it.onDestructiveMigration(db) }
            }

            // One table for index 2; when callbacks is null the ?. skips the notification
            // entirely.
            2 -> {
                db.execSQL("DROP TABLE IF EXISTS `prayerTimesConfig`")
                (database as PrayerTimesConfigDatabase_Impl).callbacks?.forEach {
                    it.onDestructiveMigration(db)
                }
            }

            // The seven WorkManager tables, the same set that createAllTables builds for index 3.
            3 -> {
                db.execSQL("DROP TABLE IF EXISTS `Dependency`")
                db.execSQL("DROP TABLE IF EXISTS `WorkSpec`")
                db.execSQL("DROP TABLE IF EXISTS `WorkTag`")
                db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`")
                db.execSQL("DROP TABLE IF EXISTS `WorkName`")
                db.execSQL("DROP TABLE IF EXISTS `WorkProgress`")
                db.execSQL("DROP TABLE IF EXISTS `Preference`")
                // The same notification as in the other branches, written as an index loop; a null
                // list skips it and an empty list runs no iterations.
                val callbacks = (database as WorkDatabase_Impl).callbacks
                if (callbacks != null) {
                    val size = callbacks.size
                    for (i in 0 until size) {
                        callbacks[i].onDestructiveMigration(db)
                    }
                }
            }

            else -> {
                // Any index other than 0 to 3 lands here and drops the three learning tables.
                db.execSQL("DROP TABLE IF EXISTS `course`")
                db.execSQL("DROP TABLE IF EXISTS `lesson`")
                db.execSQL("DROP TABLE IF EXISTS `chapterTest`")
                (database as LearningDatabase_Impl).callbacks?.forEach {
                    it.onDestructiveMigration(db)
                }
            }
        }
    }

    /**
     * Left empty: tables are built in createAllTables, and in this class the per-database
     * callbacks are invoked only from onOpen, onPostMigrate and dropAllTables.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {}

    /**
     * Builds the full schema of the selected database on a new file. Each branch ends by creating
     * room_master_table and writing the identity hash that Room reads back from it, so a changed
     * schema must come with a changed hash string. IF NOT EXISTS on every statement lets a branch
     * run over tables that already exist without failing.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            0 -> {
                // epochDay alone is the primary key, which is why onValidateSchema gives it key
                // position 1 and hasEatenFasting position 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_fasting_day` (`epochDay` INTEGER NOT NULL, `hasEatenFasting` INTEGER NOT NULL, PRIMARY KEY(`epochDay`))")
                // The master table holds one row under the fixed id used on the next line; INSERT
                // OR REPLACE overwrites that row instead of adding a second, so rerunning a branch
                // still leaves exactly one hash.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The hash string is opaque here and is only stored, never computed or checked by
                // this class.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '53a10f833b275e4c27821a75587b1341')")
            }

            1 -> {
                // prayer_name is a TEXT primary key, so each prayer name can have only one row and
                // inserting a duplicate name violates the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `prayer_times_table` (`prayer_name` TEXT NOT NULL, `alarm_time` TEXT NOT NULL, `jamaatTime` TEXT NOT NULL, `silentFrom` TEXT NOT NULL, `silentTo` TEXT NOT NULL, `soundId` INTEGER NOT NULL, `isAlarmSet` INTEGER NOT NULL, `shouldSilent` INTEGER NOT NULL, PRIMARY KEY(`prayer_name`))")
                // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing ids and
                // does not hand out the id of a deleted row again. It is declared last, yet
                // validation still marks it as key position 1, because the position counts within
                // the key, not within the table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `lansalor_table` (`lansalorArabic` TEXT NOT NULL, `lansalorRoman` TEXT NOT NULL, `lansalorCount` INTEGER NOT NULL, `lansalorTotalCount` INTEGER NOT NULL, `loopCount` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                // The column named `index` is a SQL keyword, which is one reason every name is
                // quoted with backticks; without the quotes this statement would not parse.
                db.execSQL("CREATE TABLE IF NOT EXISTS `parah_table` (`index` INTEGER NOT NULL, `arabicName` TEXT NOT NULL, `engName` TEXT NOT NULL, `totalVerses` INTEGER NOT NULL, `isFav` INTEGER NOT NULL, `actualName` TEXT NOT NULL, PRIMARY KEY(`index`))")
                // Twelve columns, with id as the autoincrement key; last_read_table below repeats
                // all twelve and adds readingIndex and lastModified.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_table` (`juzzChapterId` INTEGER NOT NULL, `arabicName` TEXT NOT NULL, `englishName` TEXT NOT NULL, `type` TEXT NOT NULL, `startChapter` INTEGER NOT NULL, `startVerse` INTEGER NOT NULL, `endChapter` INTEGER NOT NULL, `endVerse` INTEGER NOT NULL, `totalVerses` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, `category` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                // Fourteen columns in all, the size hint used for this table's map in
                // onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `last_read_table` (`readingIndex` INTEGER NOT NULL, `juzzChapterId` INTEGER NOT NULL, `arabicName` TEXT NOT NULL, `englishName` TEXT NOT NULL, `type` TEXT NOT NULL, `startChapter` INTEGER NOT NULL, `startVerse` INTEGER NOT NULL, `endChapter` INTEGER NOT NULL, `endVerse` INTEGER NOT NULL, `totalVerses` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, `category` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Each database writes its own hash string into its own file, so the branches
                // never share a master row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '10b7b4c9322c59b82f701abfd652f9d3')")
            }

            2 -> {
                // Thirty-one columns: epochDay as the key plus five per prayer for six prayers (1
                // + 6 × 5 = 31). The AlarmEnabled and AlarmTime columns omit NOT NULL and so
                // accept NULL, which onValidateSchema mirrors with notNull false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `prayerTimesConfig` (`epochDay` INTEGER NOT NULL, `isFajarDone` INTEGER NOT NULL, `isFajarAlarmEnabled` INTEGER, `fajarAlarmTime` INTEGER, `fajarAlarmSound` TEXT NOT NULL, `isFajarSilentModeEnabled` INTEGER NOT NULL, `isSunriseDone` INTEGER NOT NULL, `isSunriseAlarmEnabled` INTEGER, `sunriseAlarmTime` INTEGER, `sunriseAlarmSound` TEXT NOT NULL, `isSunriseSilentModeEnabled` INTEGER NOT NULL, `isZuhurDone` INTEGER NOT NULL, `isZuhurAlarmEnabled` INTEGER, `zuhurAlarmTime` INTEGER, `zuhurAlarmSound` TEXT NOT NULL, `isZuhurSilentModeEnabled` INTEGER NOT NULL, `isAsarDone` INTEGER NOT NULL, `isAsarAlarmEnabled` INTEGER, `asarAlarmTime` INTEGER, `asarAlarmSound` TEXT NOT NULL, `isAsarSilentModeEnabled` INTEGER NOT NULL, `isMaghribDone` INTEGER NOT NULL, `isMaghribAlarmEnabled` INTEGER, `maghribAlarmTime` INTEGER, `maghribAlarmSound` TEXT NOT NULL, `isMaghribSilentModeEnabled` INTEGER NOT NULL, `isIshaDone` INTEGER NOT NULL, `isIshaAlarmEnabled` INTEGER, `ishaAlarmTime` INTEGER, `ishaAlarmSound` TEXT NOT NULL, `isIshaSilentModeEnabled` INTEGER NOT NULL, PRIMARY KEY(`epochDay`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Written last, after the entity table exists, like in every other branch.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28d42f0b39a70f5c030e0bd154295b2e')")
            }

            3 -> {
                // Dependency names WorkSpec before WorkSpec is created; SQLite accepts a foreign
                // key to a table that doesn't exist yet, because the reference is only checked
                // when rows change. Its primary key spans two columns, which is why validation
                // gives them positions 1 and 2.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Each foreign key column gets its own non-unique index; these names and columns
                // must match the Index entries built in onValidateSchema.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
                // WorkSpec's TEXT id is what the foreign keys of five other work tables point at.
                // input_merger_class_name, required_network_type and content_uri_triggers are its
                // only nullable columns, 3 of 25.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
                // Both WorkSpec indexes are non-unique, so many rows may share a
                // schedule_requested_at or period_start_time value.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
                // The CASCADE actions carry a change or removal of a WorkSpec id over to its tag
                // rows, but only while foreign keys are enforced, which onOpen switches on for
                // this index.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
                // SystemIdInfo keys on work_spec_id alone, so each work spec has at most one row
                // here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // name and work_spec_id together form the key, so the same name can be attached to
                // several work specs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
                // WorkProgress also keys on work_spec_id alone, so each work spec holds at most
                // one progress row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Preference has no foreign key, and long_value may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stored the same way as in the other branches, with a different hash string.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
            }

            else -> {
                // Learning tables, built for index 4 and for any other index not matched above;
                // course has no nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `course` (`courseId` TEXT NOT NULL, `hasEnrolled` INTEGER NOT NULL, `title` TEXT NOT NULL, `shortDes` TEXT NOT NULL, `fullDes` TEXT NOT NULL, PRIMARY KEY(`courseId`))")
                // inCourseId holds a course id as plain TEXT with no foreign key, so the database
                // neither checks that the course exists nor removes lessons along with it.
                // lastTimeStudying is the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `lesson` (`lessonId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `completed` INTEGER NOT NULL, `inCourseId` TEXT NOT NULL, `quizPath` TEXT NOT NULL, `lastTimeStudying` INTEGER, `contents` TEXT NOT NULL, `mediaUrl` TEXT NOT NULL, `mediaType` TEXT NOT NULL, PRIMARY KEY(`lessonId`))")
                // Same layout as lesson for the shared columns, with questionQuantity instead of
                // contents and the media columns; lastTimeStudying is again the only nullable
                // column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chapterTest` (`chapterTestId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `completed` INTEGER NOT NULL, `inCourseId` TEXT NOT NULL, `quizPath` TEXT NOT NULL, `lastTimeStudying` INTEGER, `questionQuantity` INTEGER NOT NULL, PRIMARY KEY(`chapterTestId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Last statement of the else branch; the branch has no way to tell which unmatched
                // index led here.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1028ebd52537c0f19f5a8153c3a58a7d')")
            }

        }
    }

    /**
     * Runs each time the connection opens. Each branch stores the connection in the generated
     * database's db field, starts its invalidation tracker on that connection, and then calls
     * every registered callback's onOpen, so callbacks run only after the first two steps.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            // The cast is repeated for each statement; each one throws ClassCastException if index
            // 0 was paired with a different database type.
            0 -> {
                (database as FastingDatabase_Impl).db = db
                (database as FastingDatabase_Impl).internalInitInvalidationTracker(db)
                (database as FastingDatabase_Impl).callbacks?.forEach {
                    // Called once per callback in list order, with the same connection that was
                    // just stored.
                    it.onOpen(db)
                }
            }

            // Same three steps as branch 0, for the main database.
            1 -> {
                (database as MainDatabase_Impl).db = db
                (database as MainDatabase_Impl).internalInitInvalidationTracker(db)
                (database as MainDatabase_Impl).callbacks?.forEach {
                    it.onOpen(db)
                }
            }

            // Same three steps for index 2.
            2 -> {
                (database as PrayerTimesConfigDatabase_Impl).db = db
                (database as PrayerTimesConfigDatabase_Impl).internalInitInvalidationTracker(db)
                (database as? PrayerTimesConfigDatabase_Impl)?.callbacks?.forEach {
                    // The as? cast above would turn a mismatched type into null and skip the
                    // callbacks, but the two plain casts before it would already have thrown.
                    it.onOpen(db)
                }
            }

            // WorkManager branch, the only one that changes a connection setting.
            3 -> {
                (database as WorkDatabase_Impl).db = db
                db.execSQL("PRAGMA foreign_keys = ON")
                (database as WorkDatabase_Impl).internalInitInvalidationTracker(db)
                // callbacks is read again on each access; the !! operators that follow assume it
                // stays non-null after this check.
                if ((database as WorkDatabase_Impl).callbacks != null) {
                    for (i in (database as WorkDatabase_Impl).callbacks!!.indices) {
                        (database as WorkDatabase_Impl).callbacks!![i].onOpen(db)
                    }
                }
            }

            else -> {
                (database as LearningDatabase_Impl).db = db
                (database as LearningDatabase_Impl).internalInitInvalidationTracker(db)
                (database as? LearningDatabase_Impl)?.callbacks?.forEach {
                    // Same as the other branches, for the learning database and any unmatched
                    // index.
                    it.onOpen(db)
                }
            }

        }
    }

    /**
     * Runs after Room finishes migrating and only forwards to each registered callback's
     * onPostMigrate; nothing is written to the database here. A null callbacks list is skipped.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            // Index 0: forwards to the fasting database's callbacks.
            0 -> (database as FastingDatabase_Impl).callbacks?.forEach {
                it.onPostMigrate(
                    db
                )
            }

            // Index 1: forwards to the main database's callbacks.
            1 -> (database as MainDatabase_Impl).callbacks?.forEach { it.onPostMigrate(db) }
            // Index 2: forwards to the prayer-times configuration database's callbacks.
            2 -> (database as PrayerTimesConfigDatabase_Impl).callbacks?.forEach {
                it.onPostMigrate(
                    db
                )
            }

            // Index loop over the WorkManager callbacks, which reaches each callback in the same
            // order forEach would.
            3 -> {
                val callbacks = (database as WorkDatabase_Impl).callbacks
                if (callbacks != null) {
                    for (i in callbacks.indices) {
                        callbacks[i].onPostMigrate(db)
                    }
                }
            }

            else -> (database as LearningDatabase_Impl).callbacks?.forEach {
                // Any unmatched index forwards to the learning database's callbacks.
                it.onPostMigrate(
                    db
                )
            }
        }
    }

    /**
     * Room calls this to check an opened or migrated file. For each table the branch builds the
     * expected TableInfo by hand, reads the actual one with TableInfo.read and compares the two;
     * the first mismatch returns a failing ValidationResult naming the table and entity class with
     * both descriptions, so later tables in that branch are not checked. Only when every table
     * matches does it return a passing result with a null message.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        when (databaseIndex) {
            0 -> {
                // The HashMap capacity is a size hint equal to the column count, two here; a wrong
                // hint only affects resizing, never the comparison.
                val fastingTable: MutableMap<String, Column> =
                    HashMap(2)
                // Column arguments are the name, the declared type, notNull, the primary-key
                // position and the default value. Position 0 means the column is outside the key,
                // and 1 means it is the first key column.
                fastingTable["epochDay"] =
                    Column("epochDay", "INTEGER", true, 1, null, 1)
                fastingTable["hasEatenFasting"] =
                    Column("hasEatenFasting", "INTEGER", true, 0, null, 1)
                // Empty foreign key and index sets: the table on disk must also have none, since
                // they take part in the comparison.
                val fastingForeignKeys: MutableSet<ForeignKey> =
                    HashSet<ForeignKey>(0)
                val fastingIndices: MutableSet<Index> =
                    HashSet(0)
                // The expected description: table name, columns, foreign keys and indexes.
                val fastingInfo: TableInfo = TableInfo(
                    "table_fasting_day",
                    fastingTable,
                    fastingForeignKeys,
                    fastingIndices
                )
                val fastingTableInfo: TableInfo =
                    TableInfo.read(db, "table_fasting_day")
                // A difference in any column's type, nullability or key position, or in the
                // foreign keys or indexes, makes this true.
                if (fastingInfo != fastingTableInfo) {
                    return ValidationResult(
                        false,
                        "table_fasting_day(com.example.compass.data.database.entity.FastingDayEntity).\n Expected:\n$fastingInfo\n Found:\n$fastingTableInfo"
                    )
                }
                // One table only, so reaching here means the whole database matches.
                return ValidationResult(true, null)
            }

            // Checks five tables in the order they are created: prayer_times_table,
            // lansalor_table, parah_table, favourite_table, last_read_table. A failure on an
            // earlier table hides any mismatch in the later ones.
            1 -> {
                val prayertimestableInfo: MutableMap<String, Column> =
                    HashMap(8)
                // prayer_name alone forms the key, so it has position 1 and every other column 0.
                prayertimestableInfo["prayer_name"] =
                    Column("prayer_name", "TEXT", true, 1, null, 1)
                prayertimestableInfo["alarm_time"] =
                    Column("alarm_time", "TEXT", true, 0, null, 1)
                prayertimestableInfo["jamaatTime"] =
                    Column("jamaatTime", "TEXT", true, 0, null, 1)
                prayertimestableInfo["silentFrom"] =
                    Column("silentFrom", "TEXT", true, 0, null, 1)
                prayertimestableInfo["silentTo"] =
                    Column("silentTo", "TEXT", true, 0, null, 1)
                prayertimestableInfo["soundId"] =
                    Column("soundId", "INTEGER", true, 0, null, 1)
                prayertimestableInfo["isAlarmSet"] =
                    Column("isAlarmSet", "INTEGER", true, 0, null, 1)
                prayertimestableInfo["shouldSilent"] =
                    Column("shouldSilent", "INTEGER", true, 0, null, 1)
                val prayertimestableInfoForeignKeys: MutableSet<ForeignKey> =
                    HashSet<ForeignKey>(0)
                val prayertimestableInfoIndices: MutableSet<Index> =
                    HashSet(0)
                // Expected description of prayer_times_table with eight columns and no foreign
                // keys or indexes.
                val prayertimestableInfoInfo: TableInfo = TableInfo(
                    "prayer_times_table",
                    prayertimestableInfo,
                    prayertimestableInfoForeignKeys,
                    prayertimestableInfoIndices
                )
                val prayertimestableInfoTableInfo: TableInfo =
                    TableInfo.read(db, "prayer_times_table")
                // The failure message puts the entity class name after the table name and prints
                // the expected and found descriptions one after the other.
                if (prayertimestableInfoInfo != prayertimestableInfoTableInfo) {
                    return ValidationResult(
                        false,
                        "prayer_times_table(com.example.compass.database.PrayerTimesEntity).\n Expected:\n$prayertimestableInfoInfo\n Found:\n$prayertimestableInfoTableInfo"
                    )
                }
                // Six columns, matching the six in the CREATE statement.
                val lansalor_tableInfo: MutableMap<String, Column> =
                    HashMap(6)
                lansalor_tableInfo["lansalorArabic"] =
                    Column("lansalorArabic", "TEXT", true, 0, null, 1)
                lansalor_tableInfo["lansalorRoman"] =
                    Column("lansalorRoman", "TEXT", true, 0, null, 1)
                lansalor_tableInfo["lansalorCount"] =
                    Column("lansalorCount", "INTEGER", true, 0, null, 1)
                lansalor_tableInfo["lansalorTotalCount"] =
                    Column("lansalorTotalCount", "INTEGER", true, 0, null, 1)
                lansalor_tableInfo["loopCount"] =
                    Column("loopCount", "INTEGER", true, 0, null, 1)
                // id is declared last in the CREATE statement but is still key position 1, because
                // it is the only key column.
                lansalor_tableInfo["id"] =
                    Column("id", "INTEGER", true, 1, null, 1)
                val lansalor_tableForeignKeys: MutableSet<ForeignKey> =
                    HashSet<ForeignKey>(0)
                val lansalor_tableIndices: MutableSet<Index> =
                    HashSet(0)
                val lansalor_tableInfo_1: TableInfo = TableInfo(
                    "lansalor_table",
                    lansalor_tableInfo,
                    lansalor_tableForeignKeys,
                    lansalor_tableIndices
                )
                // Read only after prayer_times_table has passed.
                val lansalor_tableTableInfo: TableInfo = TableInfo.read(db, "lansalor_table")
                if (lansalor_tableInfo_1 != lansalor_tableTableInfo) {
                    return ValidationResult(
                        false,
                        "lansalor_table(com.example.compass.database.LansalorEntity).\n Expected:\n$lansalor_tableInfo_1\n Found:\n$lansalor_tableTableInfo"
                    )
                }
                // parah_table uses the quoted `index` column as its key rather than a generated
                // id.
                val parah_tableInfo: MutableMap<String, Column> =
                    HashMap(6)
                // notNull true and position 1, since `index` is declared INTEGER NOT NULL and
                // named in PRIMARY KEY.
                parah_tableInfo["index"] =
                    Column("index", "INTEGER", true, 1, null, 1)
                parah_tableInfo["arabicName"] =
                    Column("arabicName", "TEXT", true, 0, null, 1)
                parah_tableInfo["engName"] =
                    Column("engName", "TEXT", true, 0, null, 1)
                parah_tableInfo["totalVerses"] =
                    Column("totalVerses", "INTEGER", true, 0, null, 1)
                parah_tableInfo["isFav"] =
                    Column("isFav", "INTEGER", true, 0, null, 1)
                parah_tableInfo["actualName"] =
                    Column("actualName", "TEXT", true, 0, null, 1)
                val parah_tableForeignKeys: MutableSet<ForeignKey> =
                    HashSet<ForeignKey>(0)
                val parah_tableIndices: MutableSet<Index> =
                    HashSet(0)
                // Expected description of parah_table with no foreign keys or indexes.
                val parah_tableInfo_1: TableInfo = TableInfo(
                    "parah_table",
                    parah_tableInfo,
                    parah_tableForeignKeys,
                    parah_tableIndices
                )
                val parah_tableTableInfo: TableInfo = TableInfo.read(db, "parah_table")
                if (parah_tableInfo_1 != parah_tableTableInfo) {
                    return ValidationResult(
                        false,
                        "parah_table(com.example.compass.database.ParahModel).\n Expected:\n$parah_tableInfo_1\n Found:\n$parah_tableTableInfo"
                    )
                }
                // Twelve columns, matching the HashMap(12) hint and the CREATE statement.
                val favourite_tableInfo: MutableMap<String, Column> =
                    HashMap(12)
                favourite_tableInfo["juzzChapterId"] =
                    Column("juzzChapterId", "INTEGER", true, 0, null, 1)
                favourite_tableInfo["arabicName"] =
                    Column("arabicName", "TEXT", true, 0, null, 1)
                favourite_tableInfo["englishName"] =
                    Column("englishName", "TEXT", true, 0, null, 1)
                favourite_tableInfo["type"] =
                    Column("type", "TEXT", true, 0, null, 1)
                favourite_tableInfo["startChapter"] =
                    Column("startChapter", "INTEGER", true, 0, null, 1)
                favourite_tableInfo["startVerse"] =
                    Column("startVerse", "INTEGER", true, 0, null, 1)
                favourite_tableInfo["endChapter"] =
                    Column("endChapter", "INTEGER", true, 0, null, 1)
                favourite_tableInfo["endVerse"] =
                    Column("endVerse", "INTEGER", true, 0, null, 1)
                favourite_tableInfo["totalVerses"] =
                    Column("totalVerses", "INTEGER", true, 0, null, 1)
                favourite_tableInfo["isFavourite"] =
                    Column("isFavourite", "INTEGER", true, 0, null, 1)
                favourite_tableInfo["category"] =
                    Column("category", "TEXT", true, 0, null, 1)
                // The autoincrement id is the only key column, as in lansalor_table.
                favourite_tableInfo["id"] =
                    Column("id", "INTEGER", true, 1, null, 1)
                val favourite_tableForeignKeys: MutableSet<ForeignKey> =
                    HashSet<ForeignKey>(0)
                val favourite_tableIndices: MutableSet<Index> =
                    HashSet(0)
                val favourite_tableInfo_1: TableInfo = TableInfo(
                    "favourite_table",
                    favourite_tableInfo,
                    favourite_tableForeignKeys,
                    favourite_tableIndices
                )
                val favourite_tableTableInfo: TableInfo = TableInfo.read(db, "favourite_table")
                // Written as a negated == rather than !=; in Kotlin both call equals, so the test
                // is the same as for the other tables.
                if (!(favourite_tableInfo_1 == favourite_tableTableInfo)) {
                    return ValidationResult(
                        false,
                        "favourite_table(com.example.compass.database.favourites.FavouriteEntity).\n Expected:\n$favourite_tableInfo_1\n Found:\n$favourite_tableTableInfo"
                    )
                }
                // Fourteen columns: the twelve of favourite_table plus readingIndex and
                // lastModified.
                val last_read_tableInfo: MutableMap<String, Column> =
                    HashMap(14)
                last_read_tableInfo["readingIndex"] =
                    Column("readingIndex", "INTEGER", true, 0, null, 1)
                last_read_tableInfo["juzzChapterId"] =
                    Column("juzzChapterId", "INTEGER", true, 0, null, 1)
                last_read_tableInfo["arabicName"] =
                    Column("arabicName", "TEXT", true, 0, null, 1)
                last_read_tableInfo["englishName"] =
                    Column("englishName", "TEXT", true, 0, null, 1)
                last_read_tableInfo["type"] =
                    Column("type", "TEXT", true, 0, null, 1)
                last_read_tableInfo["startChapter"] =
                    Column("startChapter", "INTEGER", true, 0, null, 1)
                last_read_tableInfo["startVerse"] =
                    Column("startVerse", "INTEGER", true, 0, null, 1)
                last_read_tableInfo["endChapter"] =
                    Column("endChapter", "INTEGER", true, 0, null, 1)
                last_read_tableInfo["endVerse"] =
                    Column("endVerse", "INTEGER", true, 0, null, 1)
                last_read_tableInfo["totalVerses"] =
                    Column("totalVerses", "INTEGER", true, 0, null, 1)
                last_read_tableInfo["isFavourite"] =
                    Column("isFavourite", "INTEGER", true, 0, null, 1)
                last_read_tableInfo["category"] =
                    Column("category", "TEXT", true, 0, null, 1)
                last_read_tableInfo["lastModified"] =
                    Column("lastModified", "INTEGER", true, 0, null, 1)
                last_read_tableInfo["id"] =
                    Column("id", "INTEGER", true, 1, null, 1)
                val last_read_tableForeignKeys: MutableSet<ForeignKey> =
                    HashSet<ForeignKey>(0)
                val last_read_tableIndices: MutableSet<Index> =
                    HashSet(0)
                // Expected description of last_read_table; like the others in this branch it
                // declares no foreign keys or indexes.
                val last_read_tableInfo_1: TableInfo = TableInfo(
                    "last_read_table",
                    last_read_tableInfo,
                    last_read_tableForeignKeys,
                    last_read_tableIndices
                )
                val last_read_tableTableInfo: TableInfo = TableInfo.read(db, "last_read_table")
                if (last_read_tableInfo_1 != last_read_tableTableInfo) {
                    return ValidationResult(
                        false,
                        "last_read_table(com.example.compass.database.lastread.LastReadEntity).\n Expected:\n$last_read_tableInfo_1\n Found:\n$last_read_tableTableInfo"
                    )
                }
                // Reached only when all five tables match.
                return ValidationResult(true, null)
            }

            // Single table for index 2.
            2 -> {
                val table: MutableMap<String, Column> =
                    HashMap(31)
                // epochDay is the only key column; no other column in this map has a nonzero
                // position.
                table["epochDay"] = Column("epochDay", "INTEGER", true, 1, null, 1)
                table["isFajarDone"] = Column("isFajarDone", "INTEGER", true, 0, null, 1)
                // notNull false for each AlarmEnabled and AlarmTime column, matching the columns
                // that omit NOT NULL in the CREATE statement; changing one side alone makes
                // validation fail.
                table["isFajarAlarmEnabled"] =
                    Column("isFajarAlarmEnabled", "INTEGER", false, 0, null, 1)
                table["fajarAlarmTime"] =
                    Column("fajarAlarmTime", "INTEGER", false, 0, null, 1)
                table["fajarAlarmSound"] = Column("fajarAlarmSound", "TEXT", true, 0, null, 1)
                table["isFajarSilentModeEnabled"] =
                    Column("isFajarSilentModeEnabled", "INTEGER", true, 0, null, 1)
                table["isSunriseDone"] = Column("isSunriseDone", "INTEGER", true, 0, null, 1)
                table["isSunriseAlarmEnabled"] =
                    Column("isSunriseAlarmEnabled", "INTEGER", false, 0, null, 1)
                table["sunriseAlarmTime"] =
                    Column("sunriseAlarmTime", "INTEGER", false, 0, null, 1)
                table["sunriseAlarmSound"] = Column("sunriseAlarmSound", "TEXT", true, 0, null, 1)
                table["isSunriseSilentModeEnabled"] =
                    Column("isSunriseSilentModeEnabled", "INTEGER", true, 0, null, 1)
                table["isZuhurDone"] = Column("isZuhurDone", "INTEGER", true, 0, null, 1)
                table["isZuhurAlarmEnabled"] =
                    Column("isZuhurAlarmEnabled", "INTEGER", false, 0, null, 1)
                table["zuhurAlarmTime"] = Column("zuhurAlarmTime", "INTEGER", false, 0, null, 1)
                table["zuhurAlarmSound"] = Column("zuhurAlarmSound", "TEXT", true, 0, null, 1)
                table["isZuhurSilentModeEnabled"] =
                    Column("isZuhurSilentModeEnabled", "INTEGER", true, 0, null, 1)
                table["isAsarDone"] = Column("isAsarDone", "INTEGER", true, 0, null, 1)
                table["isAsarAlarmEnabled"] =
                    Column("isAsarAlarmEnabled", "INTEGER", false, 0, null, 1)
                table["asarAlarmTime"] = Column("asarAlarmTime", "INTEGER", false, 0, null, 1)
                table["asarAlarmSound"] = Column("asarAlarmSound", "TEXT", true, 0, null, 1)
                table["isAsarSilentModeEnabled"] =
                    Column("isAsarSilentModeEnabled", "INTEGER", true, 0, null, 1)
                table["isMaghribDone"] = Column("isMaghribDone", "INTEGER", true, 0, null, 1)
                table["isMaghribAlarmEnabled"] =
                    Column("isMaghribAlarmEnabled", "INTEGER", false, 0, null, 1)
                table["maghribAlarmTime"] =
                    Column("maghribAlarmTime", "INTEGER", false, 0, null, 1)
                table["maghribAlarmSound"] = Column("maghribAlarmSound", "TEXT", true, 0, null, 1)
                table["isMaghribSilentModeEnabled"] =
                    Column("isMaghribSilentModeEnabled", "INTEGER", true, 0, null, 1)
                table["isIshaDone"] = Column("isIshaDone", "INTEGER", true, 0, null, 1)
                table["isIshaAlarmEnabled"] =
                    Column("isIshaAlarmEnabled", "INTEGER", false, 0, null, 1)
                table["ishaAlarmTime"] = Column("ishaAlarmTime", "INTEGER", false, 0, null, 1)
                table["ishaAlarmSound"] = Column("ishaAlarmSound", "TEXT", true, 0, null, 1)
                table["isIshaSilentModeEnabled"] =
                    Column("isIshaSilentModeEnabled", "INTEGER", true, 0, null, 1)
                // prayerTimesConfig has no foreign keys or indexes, so both sets stay empty.
                val prayerTimesConfigEntityForeignKeysView: MutableSet<ForeignKey> =
                    HashSet<ForeignKey>(0)
                val prayerTimesConfigEntityIndicesView: MutableSet<Index> =
                    HashSet(0)
                val viewInfo: TableInfo = TableInfo(
                    "prayerTimesConfig",
                    table,
                    prayerTimesConfigEntityForeignKeysView,
                    prayerTimesConfigEntityIndicesView
                )
                // The map and sets above must describe what this read returns, column by column.
                val tableInfo: TableInfo = TableInfo.read(db, "prayerTimesConfig")
                if (viewInfo != tableInfo) {
                    return ValidationResult(
                        false,
                        "prayerTimesConfig(com.example.compass.database.prayerTimesOfDay.PrayerTimesConfigEntity).\n Expected:\n$viewInfo\n Found:\n$tableInfo"
                    )
                }
                return ValidationResult(true, null)
            }

            // Checks the seven WorkManager tables in creation order, starting with Dependency.
            3 -> {
                val dependencyTable: MutableMap<String, Column> =
                    HashMap(2)
                dependencyTable["work_spec_id"] =
                    Column("work_spec_id", "TEXT", true, 1, null, 1)
                // prerequisite_id has position 2 because the composite key lists work_spec_id
                // first and prerequisite_id second, exactly as in PRIMARY KEY(`work_spec_id`,
                // `prerequisite_id`).
                dependencyTable["prerequisite_id"] =
                    Column("prerequisite_id", "TEXT", true, 2, null, 1)
                // Two foreign keys to WorkSpec(id), one per column.
                val dependencyForeignKeys: MutableSet<ForeignKey> =
                    HashSet(2)
                // ForeignKey arguments are the referenced table, the delete action, the update
                // action, the local columns and the referenced columns.
                dependencyForeignKeys.add(
                    ForeignKey(
                        "WorkSpec",
                        "CASCADE",
                        "CASCADE",
                        listOf("work_spec_id"),
                        listOf("id")
                    )
                )
                // Same shape as the first key but for prerequisite_id, so both columns of a
                // Dependency row must name existing WorkSpec ids while enforcement is on.
                dependencyForeignKeys.add(
                    ForeignKey(
                        "WorkSpec",
                        "CASCADE",
                        "CASCADE",
                        listOf("prerequisite_id"),
                        listOf("id")
                    )
                )
                // Two indexes, one per foreign key column.
                val dependencyIndices: MutableSet<Index> =
                    HashSet(2)
                // Index arguments are the index name, whether it is unique, and its columns; false
                // here because many rows may share a work_spec_id.
                dependencyIndices.add(
                    Index(
                        "index_Dependency_work_spec_id", false,
                        listOf("work_spec_id")
                    )
                )
                dependencyIndices.add(
                    Index(
                        "index_Dependency_prerequisite_id", false,
                        listOf("prerequisite_id")
                    )
                )
                // Expected description of Dependency with two columns, two foreign keys and two
                // indexes.
                val dependencyInfo: TableInfo = TableInfo(
                    "Dependency",
                    dependencyTable,
                    dependencyForeignKeys,
                    dependencyIndices
                )
                val dependencyTableInfo: TableInfo =
                    TableInfo.read(db, "Dependency")
                // A mismatch here stops validation before WorkSpec is read.
                if (dependencyInfo != dependencyTableInfo) {
                    return ValidationResult(
                        false,
                        "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n$dependencyInfo\n Found:\n$dependencyTableInfo"
                    )
                }
                // Twenty-five columns, the size hint of the map.
                val workSpecTable: MutableMap<String, Column> =
                    HashMap(25)
                workSpecTable["id"] = Column("id", "TEXT", true, 1, null, 1)
                workSpecTable["state"] = Column("state", "INTEGER", true, 0, null, 1)
                workSpecTable["worker_class_name"] =
                    Column("worker_class_name", "TEXT", true, 0, null, 1)
                // One of three nullable WorkSpec columns, alongside required_network_type and
                // content_uri_triggers.
                workSpecTable["input_merger_class_name"] =
                    Column("input_merger_class_name", "TEXT", false, 0, null, 1)
                workSpecTable["input"] = Column("input", "BLOB", true, 0, null, 1)
                workSpecTable["output"] = Column("output", "BLOB", true, 0, null, 1)
                workSpecTable["initial_delay"] =
                    Column("initial_delay", "INTEGER", true, 0, null, 1)
                workSpecTable["interval_duration"] =
                    Column("interval_duration", "INTEGER", true, 0, null, 1)
                workSpecTable["flex_duration"] =
                    Column("flex_duration", "INTEGER", true, 0, null, 1)
                workSpecTable["run_attempt_count"] =
                    Column("run_attempt_count", "INTEGER", true, 0, null, 1)
                workSpecTable["backoff_policy"] =
                    Column("backoff_policy", "INTEGER", true, 0, null, 1)
                workSpecTable["backoff_delay_duration"] =
                    Column("backoff_delay_duration", "INTEGER", true, 0, null, 1)
                workSpecTable["period_start_time"] =
                    Column("period_start_time", "INTEGER", true, 0, null, 1)
                workSpecTable["minimum_retention_duration"] =
                    Column("minimum_retention_duration", "INTEGER", true, 0, null, 1)
                workSpecTable["schedule_requested_at"] =
                    Column("schedule_requested_at", "INTEGER", true, 0, null, 1)
                workSpecTable["run_in_foreground"] =
                    Column("run_in_foreground", "INTEGER", true, 0, null, 1)
                workSpecTable["out_of_quota_policy"] =
                    Column("out_of_quota_policy", "INTEGER", true, 0, null, 1)
                workSpecTable["required_network_type"] =
                    Column("required_network_type", "INTEGER", false, 0, null, 1)
                workSpecTable["requires_charging"] =
                    Column("requires_charging", "INTEGER", true, 0, null, 1)
                workSpecTable["requires_device_idle"] =
                    Column("requires_device_idle", "INTEGER", true, 0, null, 1)
                workSpecTable["requires_battery_not_low"] =
                    Column("requires_battery_not_low", "INTEGER", true, 0, null, 1)
                workSpecTable["requires_storage_not_low"] =
                    Column("requires_storage_not_low", "INTEGER", true, 0, null, 1)
                workSpecTable["trigger_content_update_delay"] =
                    Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1)
                workSpecTable["trigger_max_content_delay"] =
                    Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1)
                workSpecTable["content_uri_triggers"] =
                    Column("content_uri_triggers", "BLOB", false, 0, null, 1)
                // WorkSpec declares no foreign keys of its own; the other work tables point at it.
                val workSpecForeignKeys: MutableSet<ForeignKey> =
                    HashSet<ForeignKey>(0)
                // Two non-unique indexes, the same as the two CREATE INDEX statements after the
                // WorkSpec table.
                val workSpecIndices: MutableSet<Index> =
                    HashSet(2)
                workSpecIndices.add(
                    Index(
                        "index_WorkSpec_schedule_requested_at", false,
                        listOf("schedule_requested_at")
                    )
                )
                workSpecIndices.add(
                    Index(
                        "index_WorkSpec_period_start_time", false,
                        listOf("period_start_time")
                    )
                )
                // Expected description of WorkSpec with 25 columns, no foreign keys and two
                // indexes.
                val workSpecInfo: TableInfo =
                    TableInfo("WorkSpec", workSpecTable, workSpecForeignKeys, workSpecIndices)
                val workSpecTableInfo: TableInfo =
                    TableInfo.read(db, "WorkSpec")
                if (workSpecInfo != workSpecTableInfo) {
                    return ValidationResult(
                        false,
                        "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n$workSpecInfo\n Found:\n$workSpecTableInfo"
                    )
                }
                val workTagTable: MutableMap<String, Column> =
                    HashMap(2)
                // tag and work_spec_id form a composite key at positions 1 and 2, so a work spec
                // may carry many tags but each tag only once.
                workTagTable["tag"] = Column("tag", "TEXT", true, 1, null, 1)
                workTagTable["work_spec_id"] =
                    Column("work_spec_id", "TEXT", true, 2, null, 1)
                val workTagForeignKeys: MutableSet<ForeignKey> =
                    HashSet(1)
                // Cascades from WorkSpec(id) to this table's work_spec_id on both update and
                // delete.
                workTagForeignKeys.add(
                    ForeignKey(
                        "WorkSpec",
                        "CASCADE",
                        "CASCADE",
                        listOf("work_spec_id"),
                        listOf("id")
                    )
                )
                val workTagIndices: MutableSet<Index> =
                    HashSet(1)
                // Index on the second key column; the composite key starts with tag, so lookups by
                // work_spec_id alone use this index.
                workTagIndices.add(
                    Index(
                        "index_WorkTag_work_spec_id", false,
                        listOf("work_spec_id")
                    )
                )
                val workTagInfo: TableInfo =
                    TableInfo("WorkTag", workTagTable, workTagForeignKeys, workTagIndices)
                val workTagTableInfo: TableInfo = TableInfo.read(db, "WorkTag")
                if (workTagInfo != workTagTableInfo) {
                    return ValidationResult(
                        false,
                        "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n$workTagInfo\n Found:\n$workTagTableInfo"
                    )
                }
                val systemIdInfoTable: MutableMap<String, Column> =
                    HashMap(2)
                // work_spec_id alone is the key here, at position 1.
                systemIdInfoTable["work_spec_id"] =
                    Column("work_spec_id", "TEXT", true, 1, null, 1)
                systemIdInfoTable["system_id"] =
                    Column("system_id", "INTEGER", true, 0, null, 1)
                val systemIdInfoForeignKeys: MutableSet<ForeignKey> =
                    HashSet(1)
                systemIdInfoForeignKeys.add(
                    ForeignKey(
                        "WorkSpec",
                        "CASCADE",
                        "CASCADE",
                        listOf("work_spec_id"),
                        listOf("id")
                    )
                )
                // No CREATE INDEX statement exists for SystemIdInfo, so the expected index set is
                // empty.
                val systemIdInfoIndices: MutableSet<Index> =
                    HashSet(0)
                val systemIdInfoInfo: TableInfo = TableInfo(
                    "SystemIdInfo",
                    systemIdInfoTable,
                    systemIdInfoForeignKeys,
                    systemIdInfoIndices
                )
                val systemIdInfoTableInfo: TableInfo =
                    TableInfo.read(db, "SystemIdInfo")
                if (systemIdInfoInfo != systemIdInfoTableInfo) {
                    return ValidationResult(
                        false,
                        "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n$systemIdInfoInfo\n Found:\n$systemIdInfoTableInfo"
                    )
                }
                val workNameTable: MutableMap<String, Column> =
                    HashMap(2)
                // name and work_spec_id form the composite key at positions 1 and 2.
                workNameTable["name"] = Column("name", "TEXT", true, 1, null, 1)
                workNameTable["work_spec_id"] =
                    Column("work_spec_id", "TEXT", true, 2, null, 1)
                val workNameForeignKeys: MutableSet<ForeignKey> =
                    HashSet(1)
                workNameForeignKeys.add(
                    ForeignKey(
                        "WorkSpec",
                        "CASCADE",
                        "CASCADE",
                        listOf("work_spec_id"),
                        listOf("id")
                    )
                )
                // One index on work_spec_id, matching index_WorkName_work_spec_id in
                // createAllTables.
                val workNameIndices: MutableSet<Index> =
                    HashSet(1)
                workNameIndices.add(
                    Index(
                        "index_WorkName_work_spec_id", false,
                        listOf("work_spec_id")
                    )
                )
                val workNameInfo: TableInfo =
                    TableInfo("WorkName", workNameTable, workNameForeignKeys, workNameIndices)
                val workNameTableInfo: TableInfo = TableInfo.read(db, "WorkName")
                if (workNameInfo != workNameTableInfo) {
                    return ValidationResult(
                        false,
                        "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n$workNameInfo\n Found:\n$workNameTableInfo"
                    )
                }
                val workProgressTable: MutableMap<String, Column> =
                    HashMap(2)
                // Single-column key, so each work spec has at most one progress row.
                workProgressTable["work_spec_id"] =
                    Column("work_spec_id", "TEXT", true, 1, null, 1)
                workProgressTable["progress"] =
                    Column("progress", "BLOB", true, 0, null, 1)
                val workProgressForeignKeys: MutableSet<ForeignKey> =
                    HashSet(1)
                workProgressForeignKeys.add(
                    ForeignKey(
                        "WorkSpec",
                        "CASCADE",
                        "CASCADE",
                        listOf("work_spec_id"),
                        listOf("id")
                    )
                )
                // Empty index set, since no CREATE INDEX statement exists for WorkProgress.
                val workProgressIndices: MutableSet<Index> =
                    HashSet(0)
                val workProgressInfo: TableInfo = TableInfo(
                    "WorkProgress",
                    workProgressTable,
                    workProgressForeignKeys,
                    workProgressIndices
                )
                val workProgressTableInfo: TableInfo =
                    TableInfo.read(db, "WorkProgress")
                if (workProgressInfo != workProgressTableInfo) {
                    return ValidationResult(
                        false,
                        "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n$workProgressInfo\n Found:\n$workProgressTableInfo"
                    )
                }
                // Preference has a TEXT key and one nullable value column, with no foreign keys or
                // indexes.
                val preferenceTable: MutableMap<String, Column> =
                    HashMap(2)
                preferenceTable["key"] = Column("key", "TEXT", true, 1, null, 1)
                preferenceTable["long_value"] =
                    Column("long_value", "INTEGER", false, 0, null, 1)
                val preferenceForeignKeys: MutableSet<ForeignKey> =
                    HashSet(0)
                val preferenceIndices: MutableSet<Index> =
                    HashSet(0)
                // Expected description of Preference, the last WorkManager table compared.
                val preferenceInfo: TableInfo = TableInfo(
                    "Preference",
                    preferenceTable,
                    preferenceForeignKeys,
                    preferenceIndices
                )
                val preferenceTableInfo: TableInfo =
                    TableInfo.read(db, "Preference")
                if (preferenceInfo != preferenceTableInfo) {
                    return ValidationResult(
                        false,
                        "Preference(androidx.work.impl.model.Preference).\n Expected:\n$preferenceInfo\n Found:\n$preferenceTableInfo"
                    )
                }
                // Reached only after all seven WorkManager tables match.
                return ValidationResult(true, null)
            }

            else -> {
                // The three learning tables, checked for index 4 and any other index not handled
                // above.
                val table: MutableMap<String, Column> =
                    HashMap(5)
                table["courseId"] = Column("courseId", "TEXT", true, 1, null, 1)
                table["hasEnrolled"] =
                    Column("hasEnrolled", "INTEGER", true, 0, null, 1)
                table["title"] = Column("title", "TEXT", true, 0, null, 1)
                table["shortDes"] = Column("shortDes", "TEXT", true, 0, null, 1)
                table["fullDes"] = Column("fullDes", "TEXT", true, 0, null, 1)
                val courseEntityForeignKeysView: MutableSet<ForeignKey> =
                    HashSet<ForeignKey>(0)
                val courseEntityIndicesView: MutableSet<Index> =
                    HashSet(0)
                val viewInfo: TableInfo = TableInfo(
                    "course",
                    table,
                    courseEntityForeignKeysView,
                    courseEntityIndicesView
                )
                // course is compared first, so a mismatch here leaves lesson and chapterTest
                // unchecked.
                val tableInfo: TableInfo = TableInfo.read(db, "course")
                if (viewInfo != tableInfo) {
                    return ValidationResult(
                        false,
                        "course(com.elrino.learning.database.entities.CourseEntity).\n Expected:\n$viewInfo\n Found:\n$tableInfo"
                    )
                }

                // Ten columns for lesson; lastTimeStudying is the only one with notNull false.
                val table1: MutableMap<String, Column> =
                    HashMap(10)
                table1["lessonId"] = Column("lessonId", "TEXT", true, 1, null, 1)
                table1["title"] = Column("title", "TEXT", true, 0, null, 1)
                table1["description"] = Column("description", "TEXT", true, 0, null, 1)
                table1["completed"] =
                    Column("completed", "INTEGER", true, 0, null, 1)
                table1["inCourseId"] =
                    Column("inCourseId", "TEXT", true, 0, null, 1)
                table1["quizPath"] = Column("quizPath", "TEXT", true, 0, null, 1)
                table1["lastTimeStudying"] =
                    Column("lastTimeStudying", "INTEGER", false, 0, null, 1)
                table1["contents"] =
                    Column("contents", "TEXT", true, 0, null, 1)
                table1["mediaUrl"] =
                    Column("mediaUrl", "TEXT", true, 0, null, 1)
                table1["mediaType"] =
                    Column("mediaType", "TEXT", true, 0, null, 1)
                val lessonEntityForeignKeysView: MutableSet<ForeignKey> =
                    HashSet<ForeignKey>(0)
                val lessonEntityIndicesView: MutableSet<Index> =
                    HashSet(0)
                // Expected description of lesson with no foreign keys, so inCourseId is compared
                // only as a plain TEXT column.
                val viewInfo1: TableInfo = TableInfo(
                    "lesson",
                    table1,
                    lessonEntityForeignKeysView,
                    lessonEntityIndicesView
                )
                val tableInfo1: TableInfo = TableInfo.read(db, "lesson")
                if (viewInfo1 != tableInfo1) {
                    return ValidationResult(
                        false,
                        "lesson(com.elrino.learning.database.entities.LessonEntity).\n Expected:\n$viewInfo1\n Found:\n$tableInfo1"
                    )
                }

                // Eight columns for chapterTest; lastTimeStudying is again the only nullable one.
                val table2: MutableMap<String, Column> =
                    HashMap(8)
                table2["chapterTestId"] =
                    Column("chapterTestId", "TEXT", true, 1, null, 1)
                table2["title"] = Column("title", "TEXT", true, 0, null, 1)
                table2["description"] = Column("description", "TEXT", true, 0, null, 1)
                table2["completed"] =
                    Column("completed", "INTEGER", true, 0, null, 1)
                table2["inCourseId"] =
                    Column("inCourseId", "TEXT", true, 0, null, 1)
                table2["quizPath"] = Column("quizPath", "TEXT", true, 0, null, 1)
                table2["lastTimeStudying"] =
                    Column("lastTimeStudying", "INTEGER", false, 0, null, 1)
                table2["questionQuantity"] =
                    Column("questionQuantity", "INTEGER", true, 0, null, 1)
                val chapterTestEntityForeignKeysView: MutableSet<ForeignKey> =
                    HashSet<ForeignKey>(0)
                val chapterTestEntityIndicesView: MutableSet<Index> =
                    HashSet(0)
                val viewInfo2: TableInfo = TableInfo(
                    "chapterTest",
                    table2,
                    chapterTestEntityForeignKeysView,
                    chapterTestEntityIndicesView
                )
                val tableInfo2: TableInfo = TableInfo.read(db, "chapterTest")
                // Last comparison in the else branch.
                if (viewInfo2 != tableInfo2) {
                    return ValidationResult(
                        false,
                        "chapterTest(com.elrino.learning.database.entities.ChapterTestEntity).\n Expected:\n$viewInfo2\n Found:\n$tableInfo2"
                    )
                }
                // All three learning tables matched.
                return ValidationResult(true, null)
            }

        }
    }
}
