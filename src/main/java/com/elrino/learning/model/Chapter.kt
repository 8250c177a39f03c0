/*
 * Groups a chapter's lessons and optional test; when decoding, lessons missing from the input
 * become an empty list and a missing test becomes null.
 */
package com.elrino.learning.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Chapter(
    val id: String,
    val title: String,
    val lessons: List<Lesson> = emptyList(),
    val test: ChapterTest? = null
)
