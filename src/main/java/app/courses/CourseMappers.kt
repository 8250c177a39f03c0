package app.courses

import com.elrino.learning.model.Chapter
import com.elrino.learning.model.Course
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Maps course and chapter documents to the learning models. A document missing a required field
 * throws, which the loaders log and skip.
 */
object CourseMappers {
    private val json = Json { ignoreUnknownKeys = true }

    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJson(v) })
        is List<*> -> JsonArray(value.map { toJson(it) })
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }

    fun toCourse(document: DocumentSnapshot): Course {
        val fields = (document.data ?: emptyMap()) + ("id" to (document.getString("id") ?: document.id))
        return json.decodeFromJsonElement(Course.serializer(), toJson(fields))
    }

    /** Every lesson and the test of the chapter get [courseId]. */
    fun toChapter(courseId: String, document: DocumentSnapshot): Chapter {
        val fields = (document.data ?: emptyMap()) + ("id" to (document.getString("id") ?: document.id))
        val chapter = json.decodeFromJsonElement(Chapter.serializer(), toJson(fields))
        chapter.lessons.forEach { it.courseId = courseId }
        chapter.test?.courseId = courseId
        return chapter
    }
}
