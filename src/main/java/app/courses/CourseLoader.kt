/*
 * Lists courses from the Firestore collection named after the stored locale, querying the English
 * collection instead when that returns no documents. Each document goes through
 * CourseMappers.toCourse; a document whose mapping throws is logged with its id and left out, so
 * the result may be shorter than the snapshot.
 */
package app.courses

import android.util.Log
import com.elrino.learning.model.Course
import kotlinx.coroutines.tasks.await
import prefs.AppPreferences

class CourseLoader(
    private val repository: ChapterRepository
) {
    suspend fun load(): List<Course> {
        val locale = AppPreferences.instance.getString("locale")
        var snapshot = repository.firestore
            .collection("courses-$locale")
            .get()
            .await()
        // No courses for this locale: fall back to the English collection
        if (snapshot.documents.isEmpty()) {
            snapshot = repository.firestore.collection("courses-en").get().await()
        }
        return snapshot.documents.mapNotNull {
            try {
                CourseMappers.toCourse(it)
            } catch (e: Exception) {
                Log.e("CourseMapper", "mapper document id ${it.id} failed because ${e.message}")
                e.printStackTrace()
                null
            }
        }
    }
}
