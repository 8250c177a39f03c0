/*
 * Holds one lesson's text, media, page contents and mutable progress fields, exposes title and
 * description through LessonContent, and converts itself into a LessonEntity.
 */
package com.elrino.learning.model

import androidx.annotation.Keep
import entity.LessonEntity
import java.io.Serializable
import learning.LessonContent

@Keep
@kotlinx.serialization.Serializable
data class Lesson(
    val lessonId: String,
    val title: String,
    val description: String,
    val mediaUrl: String = "",
    val mediaType: String = "",
    val contents: List<ContentPage> = emptyList(),
    var completed: Boolean = false,
    val quizPath: String = "",
    var courseId: String = "",
    var lastTimeStudying: Long? = null,
    var quizzes: Quizzes? = null,
) : Serializable, LessonContent {
    override fun getTitleContent() = title

    override fun getDesContent() = description

    fun getContentByPageNumber(pageNumber: Int): ContentPage? {
        // Returns the first page whose number matches, so a later duplicate is never reached; null
        // for no match or empty contents.
        contents.forEach { if (it.page == pageNumber) return it }
        return null
    }

    /**
     * Fields go positionally in the entity constructor's order; quizzes is not passed.
     */
    fun toEntity() = LessonEntity(
        lessonId,
        title,
        description,
        completed,
        courseId,
        quizPath,
        lastTimeStudying,
        contents,
        mediaUrl,
        mediaType,
    )
}
