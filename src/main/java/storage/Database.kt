package storage

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.keys.QueryKey

/**
 * The local store's SQLite database: queries and statements take their values as arguments;
 * per user it gives the mutation queue (batches of changed document keys) and the overlay and
 * index handles, and it holds the cache of remote documents.
 */
class Database(private val db: SQLiteDatabase) {
    @JvmField
    val documentCache = DocumentCache(db)

    fun query(sql: String, vararg args: Any?): Query = Query(db, sql, args.map { it?.toString() }.toTypedArray())

    fun execute(sql: String, vararg args: Any?) {
        db.execSQL(sql, args)
    }

    fun indexManager(user: QueryKey): QueryKey = user

    fun overlayCache(user: QueryKey): QueryKey = user

    fun mutationQueue(user: QueryKey, indexManager: QueryKey): MutationQueue = MutationQueue(this, user)

    class Query(private val db: SQLiteDatabase, private val sql: String, private val args: Array<String?>) {
        fun cursor(): Cursor = db.rawQuery(sql, args)

        /** Hands every row to the callback; gives the number of rows. */
        fun forEachRow(callback: RowCallback): Int {
            var rows = 0
            cursor().use { cursor ->
                while (cursor.moveToNext()) {
                    callback.accept(cursor)
                    rows++
                }
            }
            return rows
        }
    }

    class Batch(private val keys: Set<String>) {
        fun keys(): Set<String> = keys
    }

    class MutationQueue(private val database: Database, private val user: QueryKey) {
        fun allBatches(): List<Batch> {
            val batchIds = ArrayList<Int>()
            database.query("SELECT batch_id FROM mutations WHERE uid = ? ORDER BY batch_id", user.uid).cursor().use {
                while (it.moveToNext()) batchIds.add(it.getInt(0))
            }
            return batchIds.map { batchId ->
                val keys = LinkedHashSet<String>()
                database.query("SELECT path FROM document_mutations WHERE uid = ? AND batch_id = ?", user.uid, batchId).cursor().use {
                    while (it.moveToNext()) keys.add(it.getString(0))
                }
                Batch(keys)
            }
        }
    }

    class DocumentCache(private val db: SQLiteDatabase) {
        /** The stored contents of each key that has a document. */
        fun getAll(keys: Set<Any?>): Map<Any?, ByteArray> {
            val documents = LinkedHashMap<Any?, ByteArray>()
            for (key in keys) {
                db.rawQuery("SELECT contents FROM remote_documents WHERE path = ?", arrayOf(key.toString())).use {
                    if (it.moveToFirst()) documents[key] = it.getBlob(0)
                }
            }
            return documents
        }
    }
}
