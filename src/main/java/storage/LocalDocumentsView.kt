package storage

import app.keys.QueryKey

/**
 * Reads documents through the remote document cache and the user's mutation queue, and writes
 * the user's overlays (the documents as the pending mutations leave them) to the overlay table.
 */
class LocalDocumentsView(
    private val database: Database,
    private val documentCache: Database.DocumentCache,
    private val queue: Database.MutationQueue,
    private val overlays: QueryKey,
    private val indexManager: QueryKey,
    private val kind: Int,
) {
    /** Saves one overlay row per document of the user, keyed by the document's path. */
    fun saveOverlays(documents: Map<Any?, ByteArray>) {
        for ((key, contents) in documents) {
            database.execute(
                "INSERT OR REPLACE INTO document_overlays (uid, path, overlay_mutation) VALUES (?, ?, ?)",
                overlays.uid,
                key.toString(),
                contents,
            )
        }
    }
}
