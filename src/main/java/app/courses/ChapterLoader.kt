/*
 * Fetches a course's chapters from the chapter subcollection under the courses collection for the
 * stored locale. If that query returns no documents, it queries the English collection instead,
 * then maps each document to a Chapter.
 */
package app.courses

import android.util.Log
import kotlinx.coroutines.tasks.await
import com.elrino.learning.model.Chapter
import prefs.AppPreferences

class ChapterLoader(
    private val repository: ChapterRepository
) {
    suspend fun load(courseId: String): List<Chapter> {
        val locale = AppPreferences.instance.getString("locale")
        var snapshot = repository.firestore.collection("courses-$locale")
            .document(courseId).collection(repository.collectionName)
            .get()
            .await()
        // No chapters for this locale: fall back to the English collection
        if (snapshot.documents.isEmpty()) {
            snapshot = repository.firestore.collection("courses-en")
                .document(courseId).collection(repository.collectionName)
                .get()
                .await()
        }
        // mapNotNull drops documents whose mapping threw, after logging their id, so one bad
        // chapter shortens the list rather than failing the load.
        return snapshot.documents.mapNotNull {
            try {
                CourseMappers.toChapter(courseId, it)
            } catch (e: Exception) {
                Log.e("ChapterMapper", "mapper chapter id ${it.id} failed because ${e.message}")
                e.printStackTrace()
                null
            }
        }
    }
}
