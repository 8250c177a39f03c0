/*
 * One answer option with its text and correctness flag, serializable by both kotlinx and Java.
 */
package com.elrino.learning.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
@Keep
data class Answer(
    val text: String,
    val isCorrect: Boolean = false
) : JavaSerializable
