package entity

import com.elrino.learning.model.ContentPage

/**
 * Row of the `lesson` table. contents is stored as a JSON array string.
 */
data class LessonEntity(
    val lessonId: String,
    val title: String,
    val description: String,
    val completed: Boolean,
    val inCourseId: String,
    val quizPath: String,
    val lastTimeStudying: Long?,
    val contents: List<ContentPage>,
    val mediaUrl: String,
    val mediaType: String,
)
