/*
 * Groups a chapter id, kept as a String, with that chapter's verses.
 */
package com.example.compass.models.quran

data class ChapterObject(
    val chapterId: String,
    val verseList: List<Verse>
)
