/*
 * Runs one Room database operation chosen by an integer mode and returns its result. Modes 0 to 3
 * write inside a transaction: a single insert that returns the new row id, a batch insert, an
 * update or delete, and a last-read insert. Any other mode runs a query and maps its rows into
 * CourseEntity objects. Each write begins a transaction and marks it successful only after its
 * statement finishes, and endTransaction runs in a finally block, so a thrown exception leaves the
 * transaction unmarked. Both source and entities are cast according to mode, so a caller that
 * passes the wrong types gets a ClassCastException.
 */
package app.lansalor

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as roomQuery
import app.chapter.CalculationContext
import app.chapter.FavouriteEntity
import app.database.query.LastReadDao
import app.database.query.LastReadEntity
import app.dispatch.DaoRoom
import app.dispatch.SupportStatement
import entity.CourseEntity
import app.database.query.LansalorDao
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * mode picks the branch, source provides the database and its statement adapters, and entities is
 * the payload: an entity, a list or a RoomSQLiteQuery.
 */
class DatabaseCallable(private val mode: Int, private val source: Any, private val entities: Any?) : Callable<Any?> {

    override fun call(): Any? {
        when (mode) {
            // Mode 0 inserts one LansalorEntity in a transaction and returns the new row id from
            // executeInsert.
            0 -> {
                val db = (source as LansalorDao).db as RoomDatabase
                db.beginTransaction()
                try {
                    val insert = source.insertion
                    val entity = entities as LansalorEntity
                    // The statement is acquired from the adapter and always handed back in the
                    // finally block, even if bind or executeInsert throws.
                    val stmt = (insert as DaoRoom<Any?>).acquire()
                    val id = try {
                        insert.bind(stmt, entity)
                        // The try expression's value is the row id that executeInsert returns, and
                        // that becomes the value of id.
                        stmt.executeInsert()
                    } finally {
                        insert.release(stmt)
                    }
                    // This line runs only if the insert did not throw, so endTransaction commits
                    // only a completed insert.
                    db.setTransactionSuccessful()
                    return id
                } finally {
                    db.endTransaction()
                }
            }
            1 -> {
                val db = (source as CalculationContext).db as RoomDatabase
                db.beginTransaction()
                try {
                    val insert = source.insertion
                    val items = entities as List<*>
                    // One statement serves the whole list, and each bind replaces the previous
                    // item's values. An empty list binds nothing and commits an empty transaction.
                    val stmt = (insert as DaoRoom<Any?>).acquire()
                    try {
                        for (item in items) {
                            insert.bind(stmt, item)
                            stmt.executeInsert()
                        }
                    } finally {
                        insert.release(stmt)
                    }
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            2 -> {
                val db = (source as CalculationContext).db as RoomDatabase
                db.beginTransaction()
                try {
                    val adapter = source.update as SupportStatement<Any?>
                    val fav = entities as FavouriteEntity
                    val deleteOrUpdate = adapter.acquire()
                    try {
                        adapter.bind(deleteOrUpdate, fav)
                        // The count of affected rows is discarded, and the branch returns Unit.
                        deleteOrUpdate.executeUpdateDelete()
                    } finally {
                        adapter.release(deleteOrUpdate)
                    }
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            3 -> {
                val db = (source as LastReadDao).db as RoomDatabase
                db.beginTransaction()
                try {
                    val insert = source.insertion as DaoRoom<Any?>
                    val entity = entities as LastReadEntity
                    // The adapter's own insert method runs here instead of a statement being
                    // acquired and bound in this method.
                    insert.insert(entity)
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                val db = (source as LansalorDao).db as RoomDatabase
                val query = entities as RoomSQLiteQuery
                // The false argument keeps the cursor from being copied into memory, and no
                // cancellation signal is passed.
                val cursor = roomQuery(db, query, false, null)
                try {
                    // These lookups throw if the query does not select a column with exactly this
                    // name, so the query must return all five columns.
                    val courseIdIndex = getColumnIndexOrThrow(cursor, "courseId")
                    val hasEnrolledIndex = getColumnIndexOrThrow(cursor, "hasEnrolled")
                    val titleIndex = getColumnIndexOrThrow(cursor, "title")
                    val shortDesIndex = getColumnIndexOrThrow(cursor, "shortDes")
                    val fullDesIndex = getColumnIndexOrThrow(cursor, "fullDes")
                    // The list is presized to the cursor's row count, so adding rows never has to
                    // grow it.
                    val result = ArrayList<CourseEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val courseId = cursor.getString(courseIdIndex)
                        // The integer column becomes a Boolean: 1 gives true and 0 gives false.
                        val hasEnrolled = cursor.getInt(hasEnrolledIndex) != 0
                        val title = cursor.getString(titleIndex)
                        val shortDes = cursor.getString(shortDesIndex)
                        val fullDes = cursor.getString(fullDesIndex)
                        // The constructor takes hasEnrolled last, not in the order the columns are
                        // read.
                        result.add(CourseEntity(courseId, title, shortDes, fullDes, hasEnrolled))
                    }
                    return result
                } finally {
                    // Only the cursor is closed here. The query object is released later in
                    // finalize.
                    cursor.close()
                }
            }
        }
    }

    /**
     * When this object is garbage collected, the query is released only if mode is exactly 4. In
     * other modes entities is not a query.
     */
    protected fun finalize() {
        when (mode) {
            4 -> (entities as RoomSQLiteQuery).release()
        }
    }
}
