/*
 * Locates a page by path and number; unlike ContentLoaded, it is also java.io.Serializable.
 */
package com.elrino.learning.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
@Keep
data class ContentPage(
    val path: String,
    val page: Int
) : JavaSerializable
