/*
 * Entry point for course data: it owns the Firestore handle and the chapter subcollection name
 * that CourseLoader and ChapterLoader read. Each call switches to the injected dispatcher and
 * creates a fresh loader.
 */
package app.courses

import com.google.firebase.firestore.FirebaseFirestore
import com.elrino.learning.model.Chapter
import com.elrino.learning.model.Course
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ChapterRepository(
    val ioDispatcher: CoroutineDispatcher
) {
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    val collectionName: String = "chapters"

    /** Courses of the app locale, or the English ones when the locale has none. */
    suspend fun getAvailableCourses(): List<Course> = withContext(ioDispatcher) { CourseLoader(this@ChapterRepository).load() }

    suspend fun getChapterList(courseId: String): List<Chapter> =
        withContext(ioDispatcher) { ChapterLoader(this@ChapterRepository).load(courseId) }
}
