package app.dispatch

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** An update/delete adapter whose bind the DAO callables may call themselves. */
abstract class SupportStatement<T>(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<T>(database) {
    public abstract override fun bind(statement: SupportSQLiteStatement, entity: T)
}
