/*
 * Pairs loaded content text with the page number it came from.
 */
package com.elrino.learning.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ContentLoaded(
    val content: String,
    val page: Int
)
