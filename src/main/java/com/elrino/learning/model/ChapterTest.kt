/*
 * Describes one chapter test, exposes its score as display text, and copies its fields into a
 * ChapterTestEntity.
 */
package com.elrino.learning.model

import androidx.annotation.Keep
import entity.ChapterTestEntity
import kotlinx.serialization.Serializable
import learning.ContentDisplayable
import java.io.Serializable as JavaSerializable

/**
 * With score 7 and questionQuantity 10, scoreDisplay gives "7/10"; with questionQuantity 0 it
 * gives the Int 7.
 */
@Serializable
@Keep
data class ChapterTest(
    val chapterTestId: String,
    val title: String,
    val description: String,
    val testPath: String,
    val questionQuantity: Int = 0,
    var completed: Boolean = false,
    var courseId: String = "",
    var lastTimeStudying: Long? = null,
    var score: Int = -1
) : JavaSerializable, ContentDisplayable {

    // "score/total" when the number of questions is known, otherwise the raw score
    val scoreDisplay: Any
        get() = if (questionQuantity > 0) "$score/$questionQuantity" else score

    /**
     * Forwards description and title to satisfy ContentDisplayable.
     */
    override val desContent: String get() = description
    override val titleContent: String get() = title

    /**
     * Arguments are positional and score is not passed, so keep this order in step with
     * ChapterTestEntity's constructor.
     */
    fun toEntity(): ChapterTestEntity {
        return ChapterTestEntity(
            chapterTestId,
            title,
            description,
            completed,
            courseId,
            testPath,
            lastTimeStudying,
            questionQuantity
        )
    }
}
