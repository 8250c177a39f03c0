/*
 * Pairs a display name and URL slug with an icon resource id.
 */
package com.example.compass.models.quran

data class RecitationModel(
    val name: String,
    val urlBuilderSlug: String,
    val resIdIcon: Int
)
