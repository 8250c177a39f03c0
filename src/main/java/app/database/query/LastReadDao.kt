package app.database.query

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.dispatch.DaoRoom
import app.lansalor.DatabaseCallable
import dispatch.InsertionBinder

/** Saves reading positions into last_read_table, in the form of Room's generated DAOs. */
class LastReadDao(@JvmField val database: RoomDatabase) {

    val db: RoomDatabase get() = database

    @JvmField
    val insertion: DaoRoom<Any?> = InsertionBinder(database, 1)

    suspend fun insert(entity: LastReadEntity) {
        CoroutinesRoom.execute(database, true, DatabaseCallable(3, this, entity))
    }
}
