/*
 * Downloads the file at path, decodes its UTF-8 text as Quizzes JSON with the holder's Json
 * instance, and emits Success with the result; no Loading state is emitted first.
 */
package app.content

import android.util.Log
import remotedata.CloudFileDataSource
import app.state.ContentRemoteState
import com.elrino.learning.model.Quizzes
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json

internal suspend inline fun FlowCollector<ContentRemoteState>.QuestionsLoadFlow(
    holder: CloudFileDataSource,
    path: String
) {
    try {
        val storage = holder.storage
        val ref = storage.reference.child(path)
        val data = ref.getBytes(Long.MAX_VALUE).await()
        val content = String(data, Charsets.UTF_8)
        val json = holder.json
        // Malformed or mismatching JSON throws here and, like a failed download, is reported
        // through the catch as Error.
        val questions = json.decodeFromString(Quizzes.serializer(), content)
        emit(ContentRemoteState.Success(questions))
    } catch (e: Exception) {
        Log.e("Content", "load questions failed because ${e.message}")
        emit(ContentRemoteState.Error(e))
    }
}
