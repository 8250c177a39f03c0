/*
 * Pairs a chapter list with a Juzz list; either may be null.
 */
package com.example.compass.models.quran

data class QuranMainObj(
    val chapterList: List<Chapter>?,
    val juzzList: List<Juzz>?
)
