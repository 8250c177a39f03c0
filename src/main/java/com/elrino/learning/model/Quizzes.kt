/*
 * Wraps a list of Quiz items as one value a Lesson can hold.
 */
package com.elrino.learning.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
@kotlinx.serialization.Serializable
data class Quizzes(
    val quizzes: List<Quiz>,
) : Serializable
