package app.database.query

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as roomQuery
import app.dispatch.DaoRoom
import app.lansalor.DatabaseCallable
import app.lansalor.LansalorEntity
import dispatch.InsertionBinder
import statements.UpdateStatement
import java.util.concurrent.Callable

/**
 * DAO of lansalor_table (the tasbih counts) and of the last-read queries of last_read_table, in
 * the form of Room's generated implementations.
 */
class LansalorDao(@JvmField val database: RoomDatabase) {

    val db: RoomDatabase get() = database

    @JvmField
    val insertion: DaoRoom<Any?> = InsertionBinder(database, 0)

    /** Moves the last-read position of a category (UpdateCallable). */
    @JvmField
    val updateStatement: UpdateStatement = UpdateStatement(database, 0)

    private val countStatement = UpdateStatement(database, 1)
    private val loopStatement = UpdateStatement(database, 2)
    private val totalStatement = UpdateStatement(database, 3)

    /** Last-read rows, newest first; the observer sees every change of last_read_table. */
    fun getLatestLastRead(): LiveData<List<LastReadEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM last_read_table ORDER BY lastModified DESC", 0)
        @Suppress("UNCHECKED_CAST")
        return database.invalidationTracker.createLiveData(
            arrayOf("last_read_table"), false, QueryCallable(this, query, 0) as Callable<List<LastReadEntity>?>
        )
    }

    suspend fun getLastRead(category: String): LastReadEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM last_read_table WHERE category = ? ORDER BY lastModified DESC LIMIT 1", 1)
        query.bindString(1, category)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, QueryCallable(this, query, 1) as Callable<LastReadEntity?>)
    }

    suspend fun updateLastRead(readingIndex: Int, lastModified: Long, category: String) {
        CoroutinesRoom.execute(database, true, UpdateCallable(this, readingIndex, lastModified, category))
    }

    suspend fun getAll(): List<LansalorEntity> = CoroutinesRoom.execute(database, false, Callable {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM lansalor_table ORDER BY id", 0)
        readLansalor(query)
    })

    suspend fun insert(entity: LansalorEntity): Long =
        CoroutinesRoom.execute(database, true, DatabaseCallable(0, this, entity)) as Long

    suspend fun findLansalorByArabicWithSortAndTotal(arabic: String): LansalorEntity =
        CoroutinesRoom.execute(database, false, Callable {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM lansalor_table WHERE lansalorArabic = ? LIMIT 1", 1)
            query.bindString(1, arabic)
            readLansalor(query).first()
        })

    /** Sets the count of the dhikr with this Arabic text. */
    suspend fun resetLansalorCount(count: Int, arabic: String) = setValue(countStatement, count, arabic)

    /** Sets the number of completed rounds. */
    suspend fun updateLansalorCount(loop: Int, arabic: String) = setValue(loopStatement, loop, arabic)

    /** Sets the target of one round. */
    suspend fun incrementLansalorCount(total: Int, arabic: String) = setValue(totalStatement, total, arabic)

    private suspend fun setValue(shared: UpdateStatement, value: Int, arabic: String) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = shared.acquire()
            statement.bindLong(1, value.toLong())
            statement.bindString(2, arabic)
            try {
                statement.executeUpdateDelete()
            } finally {
                shared.release(statement)
            }
        })
    }

    private fun readLansalor(query: RoomSQLiteQuery): List<LansalorEntity> {
        val cursor = roomQuery(database, query, false, null)
        try {
            val arabicIndex = getColumnIndexOrThrow(cursor, "lansalorArabic")
            val romanIndex = getColumnIndexOrThrow(cursor, "lansalorRoman")
            val countIndex = getColumnIndexOrThrow(cursor, "lansalorCount")
            val totalIndex = getColumnIndexOrThrow(cursor, "lansalorTotalCount")
            val loopIndex = getColumnIndexOrThrow(cursor, "loopCount")
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val result = ArrayList<LansalorEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = LansalorEntity(
                    cursor.getString(arabicIndex), cursor.getString(romanIndex), cursor.getInt(countIndex),
                    cursor.getInt(totalIndex), cursor.getInt(loopIndex)
                )
                entity.uid = cursor.getInt(idIndex)
                result.add(entity)
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
