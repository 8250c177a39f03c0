package app.database.callback

import androidx.room.RoomDatabase
import androidx.room.RoomDatabaseAccess
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import util.DbUtil

/** The open database of a RoomDatabase, as the schema delegate sets it when the file opens. */
var RoomDatabase.db: SupportSQLiteDatabase?
    get() = RoomDatabaseAccess.getDatabase(this)
    set(value) = RoomDatabaseAccess.setDatabase(this, value)

/** The callbacks given to the database's builder (null when none were added). */
val RoomDatabase.callbacks: List<RoomDatabase.Callback>?
    get() = RoomDatabaseAccess.getCallbacks(this)

fun RoomDatabase.internalInitInvalidationTracker(db: SupportSQLiteDatabase) =
    RoomDatabaseAccess.initInvalidationTracker(this, db)

/** Builder callbacks get no post-migrate event: nothing to forward. */
@Suppress("UNUSED_PARAMETER")
fun RoomDatabase.Callback.onPostMigrate(db: SupportSQLiteDatabase) = Unit

/** Before a migration: drop the FTS sync triggers, as Room does. */
fun DbUtil.prepareForMigration(db: SupportSQLiteDatabase) = dropFtsSyncTriggers(db)
