/*
 * Holds a course's descriptive text, chapters and learner progress, and derives resume point, pass
 * status, percentage progress and completion from them. The derived members read mutable fields
 * such as chapters and totalLessonCompleted, so their results follow the latest assignment.
 */
package com.elrino.learning.model

import androidx.annotation.Keep
import entity.CourseEntity
import kotlinx.serialization.Serializable
import serialization.AudioPlayerState

@Serializable
@Keep
data class Course(
    val id: String,
    val title: String,
    val imageUrl: String = "",
    val shortDescription: String,
    val fullDescription: String,
    val outcome: String,
    val forWhom: String = "",
    val whyTake: String = "",
    var chapters: List<Chapter> = emptyList(),
    val level: String,
    val timeComplete: String,
    val totalChapter: Int,
    val totalLesson: Int,
    var totalLessonCompleted: Int = 0,
    val author: String,
    var hasEnrolled: Boolean = false,
    val comingSoon: Boolean = false,
    var lastLesson: Lesson? = null,
    var lastChapterTest: ChapterTest? = null
) {
    /**
     * Returns whichever of the lesson or chapter test was studied more recently, or null if
     * neither is set; a missing timestamp counts as 0, and a tie goes to the chapter test.
     */
    fun getLastContent(): AudioPlayerState? {
        return if (lastLesson == null) lastChapterTest
        else if (lastChapterTest == null) lastLesson
        else if ((lastLesson?.lastTimeStudying ?: 0L) > (lastChapterTest?.lastTimeStudying
                ?: 0L)
        ) lastLesson
        else lastChapterTest
    }

    val passTheCourse: Boolean
        get() {
            val totalChapters = chapters.size
            val totalChapterPass =
                chapters.count { chapter -> chapter.test != null && chapter.test?.completed == true }
            // Integer percentage truncates: with 4 chapters and 3 passed tests, 300 / 4 = 75,
            // which is below 80, so the course is not passed.
            return if (totalChapterPass == 0) false else (totalChapterPass * 100 / totalChapters) >= 80
        }

    val progress: Float
        get() = if (totalLesson == 0) 0f else (totalLessonCompleted.toFloat() / totalLesson) * 100f

    /**
     * Judged only by lesson completed flags when chapters exist; the totalLesson counters then
     * play no part.
     */
    fun isCompleted(): Boolean {
        if (chapters.isEmpty()) {
            return totalLesson == totalLessonCompleted
        } else {
            chapters.forEach { chapter ->
                if (chapter.lessons.isNotEmpty()) {
                    chapter.lessons.forEach { lesson ->
                        if (!lesson.completed) return false
                    }
                }
            }
            return true
        }
    }

    fun toEntity(): CourseEntity {
        return CourseEntity(
            id = id,
            courseName = title,
            courseShortDescription = shortDescription,
            courseDescription = fullDescription,
            isEnroll = hasEnrolled
        )
    }
}
