/*
 * Holds a verse's chapter and verse numbers with three text fields.
 */
package com.example.compass.models.quran

data class Verse(
    val chapter: Int,
    val verse: Int,
    val uthmani_font: String,
    val indopak_font: String,
    val text: String
)
