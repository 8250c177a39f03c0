package dispatch

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.chapter.FavouriteEntity
import app.dispatch.SupportStatement

/**
 * Update statements of MainDatabase by primary key. Only kind 2 (favourite_table) is used: it
 * writes a FavouriteEntity's isFavourite back to its row.
 */
class CalculationBinder(database: RoomDatabase, private val kind: Int) : SupportStatement<Any?>(database) {

    override fun createQuery(): String =
        "UPDATE OR ABORT `favourite_table` SET `isFavourite` = ? WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val e = entity as FavouriteEntity
        statement.bindLong(1, if (e.isFavourite) 1L else 0L)
        statement.bindLong(2, e.sortIndex.toLong())
    }
}
