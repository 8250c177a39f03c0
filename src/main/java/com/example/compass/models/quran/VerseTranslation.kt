/*
 * Holds one text string keyed by chapter and verse numbers.
 */
package com.example.compass.models.quran

data class VerseTranslation(
    val chapter: Int,
    val verse: Int,
    val text: String
)
