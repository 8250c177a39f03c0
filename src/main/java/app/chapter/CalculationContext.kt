package app.chapter

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.dispatch.DaoRoom
import app.dispatch.SupportStatement
import app.lansalor.DatabaseCallable
import java.util.concurrent.Callable

/**
 * DAO of favourite_table (every surah and juzz with its favourite mark), in the form of Room's
 * generated implementations. MainDatabase_Impl sets its database and adapters.
 */
class CalculationContext {

    lateinit var db: RoomDatabase
    lateinit var insertionAdapter: DaoRoom<Any?>
    lateinit var deletionAdapter: SupportStatement<Any?>

    var database: RoomDatabase
        get() = db
        set(value) { db = value }
    val insertion: DaoRoom<Any?> get() = insertionAdapter
    val update: SupportStatement<Any?> get() = deletionAdapter

    /** Every row, in insertion order. */
    suspend fun localQuran(): List<FavouriteEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM favourite_table ORDER BY id", 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, ChapterListCallable(this, query, 0) as Callable<List<FavouriteEntity>>)
    }

    suspend fun insert(items: List<FavouriteEntity>) {
        CoroutinesRoom.execute(database, true, DatabaseCallable(1, this, items))
    }

    suspend fun updateFavourite(item: FavouriteEntity) {
        CoroutinesRoom.execute(database, true, DatabaseCallable(2, this, item))
    }
}
