/*
 * Downloads the file at path from the holder's storage, emitting Loading first, then the bytes
 * decoded as UTF-8 text wrapped in Success, or Error if any step throws.
 */
package app.content

import android.util.Log
import remotedata.CloudFileDataSource
import app.state.ContentRemoteState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

internal suspend inline fun FlowCollector<ContentRemoteState>.ContentLoadFlow(
    holder: CloudFileDataSource,
    path: String
) {
    try {
        emit(ContentRemoteState.Loading)
        val storage = holder.storage
        val ref = storage.reference.child(path)
        // Long.MAX_VALUE as the byte limit puts no cap on file size; await suspends until the
        // download finishes or fails.
        val data = ref.getBytes(Long.MAX_VALUE).await()
        val content = String(data, Charsets.UTF_8)
        emit(ContentRemoteState.Success(content))
    } catch (e: Exception) {
        Log.e("Content", "load content path $path failed because ${e.message}")
        emit(ContentRemoteState.Error(e))
    }
}
