/*
 * Groups a chapter id, kept as a String, with its verse translations.
 */
package com.example.compass.models.quran

data class ChapterTranslationObject(
    val chapterId: String,
    val verseTranslationList: List<VerseTranslation>
)
