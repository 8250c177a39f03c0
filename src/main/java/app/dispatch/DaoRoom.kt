package app.dispatch

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** An insertion adapter whose bind the DAO callables may call themselves. */
abstract class DaoRoom<T>(database: RoomDatabase) : EntityInsertionAdapter<T>(database) {
    public abstract override fun bind(statement: SupportSQLiteStatement, entity: T)
}
