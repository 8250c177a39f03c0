/*
 * Holds one question with its answers, an explanation defaulting to empty, and optional media
 * fields.
 */
package com.elrino.learning.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
@kotlinx.serialization.Serializable
data class Quiz(
    val questionText: String,
    val answers: List<Answer>,
    val explanation: String = "",
    val mediaUrl: String? = null,
    val mediaType: String? = null,
) : Serializable
