package app.content

import android.util.Log
import androidx.viewpager.widget.a
import app.state.ContentRemoteState
import com.elrino.learning.model.Quizzes
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json

internal suspend inline fun FlowCollector<ContentRemoteState>.QuestionsLoadFlow(
    holder: a,
    path: String
) {
    // Unlike ContentLoadFlow, no Loading state is emitted first. Failures in the fetch, the
    // decoding or the JSON parsing all end as Error.
    try {
        val storage = holder.a as FirebaseStorage
        val ref = storage.reference.child(path)
        val data = ref.b().await()
        val content = String(data, Charsets.UTF_8)
        val json = holder.b as Json
        // A payload that does not match Quizzes throws here and is caught below.
        val questions = json.decodeFromString(Quizzes.serializer(), content)
        emit(ContentRemoteState.Success(questions))
    } catch (e: Exception) {
        Log.e("Content", "load questions failed because ${e.message}")
        emit(ContentRemoteState.Error(e))
    }
}
